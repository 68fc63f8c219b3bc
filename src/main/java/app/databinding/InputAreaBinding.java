/*
 * Declares the views of a text-input area (an edit field, a submit button, a scroll view and three
 * surrounding layouts) plus three bindable variables: an enabled flag, a text and a checked flag.
 * The class only stores view references; the setters are abstract and left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class InputAreaBinding extends ViewDataBinding {
    @NonNull
    public final EditText inputText;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final FrameLayout inputFrame;
    @Bindable
    public boolean mEnabledFlag;

    @Bindable
    public String mText;

    @Bindable
    public boolean mFlagChecked;

    public InputAreaBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout FrameLayout
            , Button Button
            , LinearLayout LinearLayout
            , ScrollView ScrollView
            , EditText EditText
            , FrameLayout FrameLayout1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputText = EditText;
        this.submitButton = Button;
        // Same-typed parameters are matched by position, not name: the first FrameLayout becomes
        // inputFrame and the last, FrameLayout1, becomes containerLayout.
        this.containerLayout = FrameLayout1;
        this.buttonLayout = LinearLayout;
        this.scrollView = ScrollView;
        this.inputFrame = FrameLayout;
    }
    /**
     * All three setters are abstract; a concrete binding decides how each value reaches the views.
     */
    public abstract void setFlagChecked(boolean flagChecked);
    public abstract void setText(String text);
    public abstract void setEnabledFlag(boolean enabledFlag);
}
