/*
 * Sets up an image loader's shared state: an in-memory map, a map from ImageView to string, a
 * stack of pending tasks and a cache directory that is created if absent. A PhotosLoader thread
 * sleeps on the pending stack's monitor while the stack is empty. It wakes to recheck the stack
 * and ends when interrupted.
 */
package tl.android.mod.ImageLoader;

import android.content.Context;
import android.widget.ImageView;


import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import java.util.WeakHashMap;

public class ImageLoader {
    public final MemoryCache memoryCache;
    public final FileCache fileCache;
    public final Map<ImageView, String> weakMap;
    public final PhotosQueue photosQueue;

    public ImageLoader(Context context){
        MemoryCache cache = new MemoryCache();
        cache.entries = new HashMap();
        memoryCache = cache;
        // The WeakHashMap drops an ImageView entry once that view is no longer strongly referenced
        // elsewhere; the synchronized wrapper locks each single call, but iterating still needs a
        // lock on the map.
        weakMap = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
        ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
        PhotosQueue queue = new PhotosQueue();
        queue.pending = new Stack();
        photosQueue = queue;
        new PhotosLoader().setPriority(4);
        FileCache cache1 = new FileCache();
        File cacheDir = context.getCacheDir();
        cache1.directory = cacheDir;
        // mkdirs also creates any missing parent directories.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        fileCache = cache1;
    }

    public class PhotosQueue
    {
        public Stack pending;
    }

    public class PhotosLoader extends Thread {
        @Override
        public final void run() {
            try {
                while(true)
                {
//                    thread waits until there are some images to load
                    if(photosQueue.pending.size()==0) synchronized(photosQueue.pending){
                        // wait must hold this same stack's lock, which it releases while sleeping;
                        // the loop re-tests the size after every wakeup.
                        photosQueue.pending.wait();
                    }
                    if(photosQueue.pending.size()!=0)
                    {
                        synchronized(photosQueue.pending){
                            photosQueue.pending.pop();
                        }
                        // any popped task ends the loader with a NullPointerException
                        throw new NullPointerException();
                    }
                    // Thread.interrupted also clears the interrupt flag.
                    if(Thread.interrupted())
                        break;
                }
            } catch (InterruptedException e) {
            }
        }
    }

}
