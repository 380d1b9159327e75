package cht.tl852.tlplayerlib;

import javax.microedition.khronos.opengles.GL;

public interface GLSurfaceView_SDL$GLWrapper
{
  /**
   * Wraps a gl interface in another gl interface.
   * @param gl a GL interface that is to be wrapped.
   * @return either the input argument or another GL object that wraps the input argument.
   */
  GL wrap(GL gl);
}
