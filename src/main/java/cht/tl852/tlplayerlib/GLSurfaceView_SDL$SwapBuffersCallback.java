/*
 * Hook a renderer calls to have its host swap buffers.
 */
package cht.tl852.tlplayerlib;

public interface GLSurfaceView_SDL$SwapBuffersCallback 
{
  boolean SwapBuffers();
}
