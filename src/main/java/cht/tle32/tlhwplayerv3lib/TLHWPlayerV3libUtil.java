/*
 * Builds and caches, in static fields, the data sources and renderers used for playback.
 * getDataSourceFactory wraps a DefaultDataSource, whose HTTP reads go through
 * getHttpDataSourceFactory, in a read-only CacheDataSource over a SimpleCache in a downloads
 * folder. Each cached getter is synchronized and creates its object only on the first call, so
 * later calls return the same instance whatever context they pass. The HTTP factory prefers Cronet
 * and falls back to DefaultHttpDataSource with a process-wide cookie manager.
 */
package cht.tle32.tlhwplayerv3lib;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.ext.cronet.CronetDataSource;
import com.google.android.exoplayer2.ext.cronet.CronetUtil;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.Executors;

import org.chromium.net.CronetEngine;

public class TLHWPlayerV3libUtil {
    private static File downloadDirectory;
    private static Cache downloadCache;
    private static DataSource.Factory httpDataSourceFactory, upstreamFactory;
    private static DatabaseProvider databaseProvider;

    /**
     * A null write sink factory means data is read from the cache but nothing is written into it;
     * FLAG_IGNORE_CACHE_ON_ERROR bypasses the cache for the rest of a request after a cache error.
     */
    private static CacheDataSource.Factory buildCacheDataSourceFactory(DataSource.Factory upstreamFactory, Cache cache) {
        CacheDataSource.Factory cdsf = new CacheDataSource.Factory();
        cdsf.setCache(cache);
        cdsf.setUpstreamDataSourceFactory(upstreamFactory);
        cdsf.setCacheWriteDataSinkFactory(null);
        cdsf.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        return cdsf;
    }

    /**
     * Since isExtensionRendererEnabled returns false, the OFF mode is chosen whatever
     * preferExtensionDecoders holds.
     */
    public static RenderersFactory createRenderersFactory(Context context, boolean preferExtensionDecoders) {
        @DefaultRenderersFactory.ExtensionRendererMode int extensionRendererMode = isExtensionRendererEnabled()
                ? (preferExtensionDecoders
                ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
                : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF;
        return new DefaultRenderersFactory(context.getApplicationContext())
                .setExtensionRendererMode(extensionRendererMode);
    }

    public static synchronized DataSource.Factory getDataSourceFactory(Context context) {
        if (upstreamFactory == null) {
            // The application context is what the cached cache, database and HTTP objects keep,
            // rather than the caller's context.
            context = context.getApplicationContext();
            // This local shadows the static field; only the cache-wrapped factory is stored.
            DataSource.Factory upstreamFactory =
                    new DefaultDataSource.Factory(context, getHttpDataSourceFactory(context));
            upstreamFactory =
                    buildCacheDataSourceFactory(upstreamFactory, getDownloadCache(context));
            TLHWPlayerV3libUtil.upstreamFactory = upstreamFactory;
        }
        return upstreamFactory;
    }

    private static synchronized DatabaseProvider getDatabaseProvider(Context context) {
        if (databaseProvider == null) {
            // Uses whichever context the first caller passes; from getDataSourceFactory that is
            // the application context.
            databaseProvider = new StandaloneDatabaseProvider(context);
        }
        return databaseProvider;
    }
    private static synchronized Cache getDownloadCache(Context context) {
        if (downloadCache == null) {
            File downloadContentDirectory = new File(getDownloadDirectory(context), "downloads");
            // NoOpCacheEvictor never removes entries, so the cache has no size bound; one shared
            // instance is needed because SimpleCache allows only one instance per folder.
            downloadCache =
                    new SimpleCache(
                            downloadContentDirectory,
                            new NoOpCacheEvictor(),
                            getDatabaseProvider(context));
        }
        return downloadCache;
    }
    private static synchronized File getDownloadDirectory(Context context) {
        if (downloadDirectory == null) {
            // External app storage returns null when unavailable, and internal storage is used
            // then.
            downloadDirectory = context.getExternalFilesDir(null);
            if (downloadDirectory == null) {
                downloadDirectory = context.getFilesDir();
            }
        }
        return downloadDirectory;
    }
    public static synchronized DataSource.Factory getHttpDataSourceFactory(Context context) {
        if (httpDataSourceFactory == null) {
            // buildCronetEngine returns null when no Cronet provider is available, leaving the
            // field null for the fallback below.
            CronetEngine cronetEngine = CronetUtil.buildCronetEngine(context.getApplicationContext());
            if (cronetEngine != null) {
                httpDataSourceFactory =
                        new CronetDataSource.Factory(cronetEngine, Executors.newSingleThreadExecutor());
            }
        }
        if (httpDataSourceFactory == null) {
            CookieManager cookieManager = new CookieManager();
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
            // Replaces the cookie handler for the whole process, accepting cookies only from the
            // server that set them.
            CookieHandler.setDefault(cookieManager);
            httpDataSourceFactory = new DefaultHttpDataSource.Factory();
        }
        return httpDataSourceFactory;
    }
    public static boolean isExtensionRendererEnabled() {
        // Fixed to false, which keeps extension renderers off in createRenderersFactory.
        return false;
    }
}
