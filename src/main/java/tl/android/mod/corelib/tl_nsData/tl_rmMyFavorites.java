package tl.android.mod.corelib.tl_nsData;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The remote's favourite-channel slots, kept in storageDir + "rmMyFavorites.res" as
 * {"rmMyFavorites":[{"id":slot,"ChNum":n,"ChName":name}, ...]}; MainActivity loads it at start.
 */
public abstract class tl_rmMyFavorites {
    public static Context appContext;
    public static String storageDir;
    public static boolean hasFavorites;
    public static JSONObject favoritesJson;
    public static JSONArray favoritesArray;
    /** Scratch list and entry used while a slot is rewritten. */
    public static JSONArray tempFavorites;
    public static JSONObject entry;

    public static final String[] favoriteFields = {
            "id",
            "ChNum",
            "ChName"
    };

    public static void closeWriter(BufferedWriter saveFile){
        try {
            if (saveFile != null) saveFile.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void closeReader(BufferedReader saveFile){
        try {
            if (saveFile != null) saveFile.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
