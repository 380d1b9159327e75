/*
 * Abstract renderer that adds a surface-destroyed hook and a pluggable buffer-swap callback to the
 * platform renderer; subclasses supply the drawing.
 */
package cht.tl852.tlplayerlib;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class GLSurfaceView_SDL$Renderer implements GLSurfaceView.Renderer
{

    /**
     * Delegates to the installed callback and returns false when none is set, so that case looks
     * the same as a failed swap.
     */
    public boolean SwapBuffers()
    {
      if (swapBuffersCallback!=null) 
        return swapBuffersCallback.SwapBuffers();
      else
        return false;
    }
    
    private GLSurfaceView_SDL$SwapBuffersCallback swapBuffersCallback=null;
	public abstract void onDrawFrame(GL10 gl);
	public abstract void onSurfaceChanged(GL10 gl, int width, int height);
	public abstract void onSurfaceCreated(GL10 gl, EGLConfig config);
	public abstract void onSurfaceDestroyed();
    
    public void setSwapBuffersCallback(GLSurfaceView_SDL$SwapBuffersCallback swapBuffersCallback) 
    {
      this.swapBuffersCallback=swapBuffersCallback;
    }

}
