package cht.tl852.tlplayerlib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import java.util.concurrent.Semaphore;

/**
 * An implementation of SurfaceView that uses the dedicated surface for
 * displaying OpenGL rendering.
 * <p>
 * A GLSurfaceView_SDL provides the following features:
 * <ul>
 * <li>Accepts a user-provided Renderer object that does the actual rendering.
 * <li>Renders on a dedicated thread to decouple rendering performance from the
 * UI thread.
 * </ul>
 * 
 * <h3>Initializing GLSurfaceView_SDL</h3>
 * All you have to do to initialize a GLSurfaceView_SDL is call
 * {@link #setRenderer(GLSurfaceView_SDL$Renderer)}. However, if desired, you
 * can modify the default behavior by calling one or more of these methods
 * before calling setRenderer:
 * <ul>
 * <li>{@link #setDebugFlags(int)}
 * <li>{@link #setEGLConfigChooser(boolean)}
 * <li>{@link #setEGLConfigChooser(GLSurfaceView_SDL$EGLConfigChooser)}
 * <li>{@link #setEGLConfigChooser(int, int, int, int, int, int)}
 * <li>{@link #setGLWrapper(GLSurfaceView_SDL$GLWrapper)}
 * </ul>
 * <p>
 * Work can be run on the rendering thread through {@link #queueEvent(Runnable)}.
 */
public class GLSurfaceView_SDL extends GLSurfaceView
{
	static final Semaphore renderLock = new Semaphore(1);

	boolean enabled = true;

	public GLSurfaceView_SDL(Context context)
	{
		super(context);
		init();
	}

	/**
	 * Standard View constructor. In order to render something, you must call
	 * {@link #setRenderer} to register a renderer.
	 * 
	 * @param context
	 * @param attrs
	 */
	public GLSurfaceView_SDL(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public void ForceDetachedFromWindow()
	{
		if (renderThread != null) renderThread.requestExitAndWait();
	}

	/**
	 * Waits for the current rendering thread to finish, then starts a new one
	 * with the same renderer and state.
	 * 
	 * @return the renderer, or null if none has been set.
	 */
	public GLSurfaceView_SDL$Renderer GetRender()
	{
		if (renderThread != null)
		{
			try
			{
				renderThread.join();
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
			GLSurfaceView_SDL$Renderer localRenderer = renderThread.renderer;
			boolean paused = renderThread.paused;
			boolean exited = renderThread.exited;
			int width = renderThread.width;
			int height = renderThread.height;
			int mode = renderThread.renderMode;
			renderThread = new GLThread(this, localRenderer);
			renderThread.renderer = localRenderer;
			renderThread.paused = paused;
			renderThread.exited = exited;
			renderThread.width = width;
			renderThread.height = height;
			renderThread.renderMode = mode;
			renderThread.start();
			return renderThread.renderer;
		}
		return null;
	}

	public boolean HasRender()
	{
		return (renderThread != null);
	}

	/**
	 * Get the current debug flags.
	 * 
	 */
	@Override
	public int getDebugFlags()
	{
		return debugFlags;
	}

	/**
	 * Get the current rendering mode. Must not be called before a renderer
	 * has been set.
	 * 
	 * @return the current rendering mode.
	 */
	@Override
	public int getRenderMode()
	{
		return renderThread.getRenderMode();
	}

	@Override
	protected void onDetachedFromWindow()
	{
		if (renderThread != null)
		{
			renderThread.requestExitAndWait();
		}
	}

	/**
	 * Inform the view that the activity is paused. Does nothing before a
	 * renderer has been set.
	 */
	@Override
	public void onPause()
	{
		if (renderThread != null)
		{
			renderThread.onPause();
		}
	}

	/**
	 * Inform the view that the activity is resumed. Does nothing before a
	 * renderer has been set.
	 */
	@Override
	public void onResume()
	{
		if (renderThread != null)
		{
			renderThread.onResume();
		}
	}

	/**
	 * Queue a runnable to be run on the GL rendering thread. Does nothing
	 * before a renderer has been set.
	 * 
	 * @param r
	 *            the runnable to be run on the GL rendering thread.
	 */
	@Override
	public void queueEvent(Runnable r)
	{
		if (renderThread != null)
		{
			renderThread.queueEvent(r);
		}
	}

	/**
	 * Request that the renderer render a frame. Does nothing before a
	 * renderer has been set.
	 */
	@Override
	public void requestRender()
	{
		if (renderThread != null)
		{
			renderThread.requestRender();
		}
	}

	/**
	 * This method is part of the SurfaceHolder.Callback interface, and is not
	 * normally called or subclassed by clients of GLSurfaceView.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		// Surface will be destroyed when we return
		if (renderThread != null)
		{
			renderThread.surfaceDestroyed();
		}
	}

	/**
	 * Set the debug flags to a new value. The default value is zero.
	 * 
	 * @param debugFlags
	 *            the new debug flags
	 */
	@Override
	public void setDebugFlags(int debugFlags)
	{
		this.debugFlags = debugFlags;
	}

	/**
	 * Install a config chooser built from the requested component sizes. Must
	 * not be called after a renderer has been set.
	 * 
	 * @param redSize
	 *            the desired red size
	 * @param greenSize
	 *            the desired green size
	 * @param blueSize
	 *            the desired blue size
	 * @param alphaSize
	 *            the desired alpha size
	 * @param depthSize
	 *            the desired depth size
	 * @param stencilSize
	 *            the desired stencil size
	 */
	@Override
	public void setEGLConfigChooser(int redSize, int greenSize, int blueSize, int alphaSize, int depthSize,
			int stencilSize)
	{
		setEGLConfigChooser(new ComponentSizeChooser(redSize, greenSize, blueSize, alphaSize, depthSize, stencilSize));
	}

	/**
	 * Install a simple config chooser, with or without a depth buffer. Must not
	 * be called after a renderer has been set.
	 * 
	 * @param needDepth
	 *            whether the surface should have a depth buffer.
	 */
	@Override
	public void setEGLConfigChooser(boolean needDepth)
	{
		setEGLConfigChooser(new SimpleEGLConfigChooser(needDepth));
	}

	/**
	 * Set the glWrapper. A GLWrapper can be used to wrap the GL object that's
	 * passed to the renderer.
	 * <p>
	 * The default value is null.
	 * 
	 * @param glWrapper
	 *            the new GLWrapper
	 */
	public void setGLWrapper(GLSurfaceView_SDL$GLWrapper glWrapper)
	{
		this.glWrapper = glWrapper;
	}

	/**
	 * Set the rendering mode. Must not be called before a renderer has been
	 * set.
	 * 
	 * @param renderMode
	 *            one of the RENDERMODE_X constants
	 * @see #RENDERMODE_CONTINUOUSLY
	 * @see #RENDERMODE_WHEN_DIRTY
	 */
	@Override
	public void setRenderMode(int renderMode)
	{
		this.renderThread.setRenderMode(renderMode);
	}

	/**
	 * Set the renderer associated with this view. Also starts the thread that
	 * will call the renderer.
	 * <p>
	 * This method may be called only once for an instance; a second call
	 * throws IllegalStateException.
	 * 
	 * @param renderer
	 *            the renderer to use to perform OpenGL drawing.
	 */
	public void setRenderer(GLSurfaceView_SDL$Renderer renderer)
	{
		if (renderThread != null)
		{
			throw new IllegalStateException("setRenderer has already been called for this instance.");
		}
		if (eglConfigChooser == null)
		{
			eglConfigChooser = new SimpleEGLConfigChooser(true);
		}
		renderThread = new GLThread(this, renderer);
		renderThread.start();
	}

	/**
	 * This method is part of the SurfaceHolder.Callback interface, and is not
	 * normally called or subclassed by clients of GLSurfaceView.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h)
	{
		if (renderThread != null)
		{
			renderThread.onWindowResize(w, h);
		}
	}

	/**
	 * This method is part of the SurfaceHolder.Callback interface, and is not
	 * normally called or subclassed by clients of GLSurfaceView.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		if (renderThread != null)
		{
			renderThread.surfaceCreated();
		}
	}

	GLSurfaceView_SDL$EGLConfigChooser eglConfigChooser;
	private int debugFlags;
	GLSurfaceView_SDL$GLWrapper glWrapper;

	private GLThread renderThread;

	private void init()
	{
		// Install a SurfaceHolder.Callback so we get notified when the
		// underlying surface is created and destroyed
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		holder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
	}

	public void setEGLConfigChooser(GLSurfaceView_SDL$EGLConfigChooser configChooser)
	{
		if (renderThread != null)
		{
			throw new IllegalStateException("setRenderer has already been called for this instance.");
		}
		this.eglConfigChooser = configChooser;
	}
}
