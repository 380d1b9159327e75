/*
 * An Unbinder whose unbind call does nothing and holds no state.
 */
package binding;

import butterknife.Unbinder;

public final class EmptyUnbinder implements Unbinder {

   @Override
   public void unbind() {
      // empty
   }
}
