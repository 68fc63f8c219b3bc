/*
 * Data binding class for a layout whose only bound view is an MTWebView; it declares no variables
 * and binds no expressions. dirtyFlags tracks whether a rebind is pending. invalidateAll sets it
 * and requests a rebind, and executeBindings clears it without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.view.custom_view.MTWebView;

public class MTWebViewBinding extends WebViewBinding4
{
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  public long dirtyFlags = -1L;

  public MTWebViewBinding(DataBindingComponent component, View container)
  {
    // The layout is scanned for exactly one bound view, which the second constructor takes from
    // objects[0] as the web view.
    this(component, container, ViewDataBinding.mapBindings(component, container, 1, sIncludes, sViewsWithIds));
  }

  public MTWebViewBinding(DataBindingComponent component, View container, Object[] objects)
  {
    super(component, container, 0, (MTWebView)objects[0]);
    this.webView.setTag(null);
    setRootTag(container);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
        dirtyFlags = 0L;
      return;
    }
  }

  @Override // androidx.databinding.ViewDataBinding
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is reported as accepted, although nothing is stored.
    return true;
  }
}
