/*
 * Converts loosely typed values into typed objects with Gson. It first turns the input into a JSON
 * tree and then binds that tree to the requested class. toList accepts either an array or a single
 * object. toObject accepts either an object tree or a primitive holding JSON text.
 */
package tl.android.mod.menu.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonMapper {

    /**
     * Returns an empty list when the input becomes neither an array nor an object, such as a
     * number or JSON null. A single object yields a one-element list.
     */
    public static <T> List<T> toList(Gson gson, Object json, Class<T> clazz) {
        JsonElement jsonElement = gson.toJsonTree(json);
        List<T> list = new ArrayList<>();

        if (jsonElement.isJsonArray()) {
            JsonArray documents = jsonElement.getAsJsonArray();
            for (int i = 0; i < documents.size(); i++) {
                list.add(gson.fromJson(documents.get(i), clazz));
            }
        } else if (jsonElement.isJsonObject()){
            list.add(gson.fromJson(jsonElement.getAsJsonObject(), clazz));
        }
        return list;
    }

    public static <T> T  toObject(Gson gson, String json) {
        // Parses the JSON text with the Type taken from an anonymous TypeToken subclass for T.
        Type type = new TypeToken<T>() {}.getType();
        return gson.fromJson(json, type);
    }

    public static <T> T toObject(Gson gson, Object json, Class<T> clazz) {

        JsonElement jsonElement = gson.toJsonTree(json);

        if (jsonElement.isJsonPrimitive()) {
            // A primitive input, such as a String containing JSON text, is parsed from its
            // toString form instead of being bound from the tree.
            return gson.fromJson(json.toString(), clazz);
        } else if (jsonElement.isJsonObject()){
            return gson.fromJson(jsonElement.getAsJsonObject(), clazz);
        }

        // Arrays and JSON null fall through to null.
        return null;
    }
}
