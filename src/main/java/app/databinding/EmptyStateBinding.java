/*
 * Abstract base binding that only forwards the component, root view and observed-field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding extends ViewDataBinding
  {
   public EmptyStateBinding(Object obj, View view, int i4)
    {
     super(obj, view, i4);
    }
  }
