/*
 * Declares the views of a screen built around a MapGestureDetectorView with a toolbar, an app bar,
 * a fragment container, text and image views, two MaterialButtons and a content Group, plus a
 * VtsActivityViewModel variable. Every view is a final field set once by the constructor. The
 * viewModel field is filled later by the subclass that implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import jp.soldario.userapp.view.custom_view.MapGestureDetectorView;
import jp.soldario.userapp.viewmodel.vts.VtsActivityViewModel;

public abstract class VtsActivityBinding extends ViewDataBinding {

	public abstract void setViewModel(VtsActivityViewModel ViewModel);
	public VtsActivityViewModel viewModel;
	public final AppCompatTextView textTitle;
	public final AppBarLayout appBar;
	public final FrameLayout frameLayoutTop;
	public final AppCompatTextView textOne;
	public final AppCompatTextView textTwo;
	public final AppCompatTextView textThree;
	public final FrameLayout frameLayoutTwo;
	public final FragmentContainerView fragmentContainer;
	public final MapGestureDetectorView mapView;
	public final ConstraintLayout rootLayout;
	public final AppCompatTextView textFour;
	public final FrameLayout frameLayoutThree;
	public final MaterialButton buttonFirst;
	public final MaterialButton buttonSecond;
	public final Space spaceView;
	public final Toolbar toolbar;
	public final AppCompatImageView imageFirst;
	public final AppCompatImageView imageSecond;
	public final AppCompatTextView textFive;
	public final AppCompatTextView textSix;
	public final AppCompatTextView textSeven;
	/**
	 * A ConstraintLayout Group applies its own visibility to the views it references, so toggling
	 * it can override visibility set on those views one by one.
	 */
	public final Group groupContent;
	/**
	 * Each argument lands in the field of the same name, so a subclass's super call must follow
	 * this order exactly; swapping two of the eight AppCompatTextViews would still compile but
	 * would bind the wrong views.
	 */
	public VtsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView textTitle, AppBarLayout appBar, FrameLayout frameLayoutTop, AppCompatTextView textOne, AppCompatTextView textTwo, AppCompatTextView textThree, FrameLayout frameLayoutTwo, FragmentContainerView fragmentContainer, MapGestureDetectorView mapView, ConstraintLayout rootLayout, AppCompatTextView textFour, FrameLayout frameLayoutThree, MaterialButton buttonFirst, MaterialButton buttonSecond, Space spaceView, Toolbar toolbar, AppCompatImageView imageFirst, AppCompatImageView imageSecond, AppCompatTextView textFive, AppCompatTextView textSix, AppCompatTextView textSeven, Group groupContent) {
		super(_bindingComponent, _root, _localFieldCount);this.textTitle = textTitle;
		this.appBar = appBar;
		this.frameLayoutTop = frameLayoutTop;
		this.textOne = textOne;
		this.textTwo = textTwo;
		this.textThree = textThree;
		this.frameLayoutTwo = frameLayoutTwo;
		this.fragmentContainer = fragmentContainer;
		this.mapView = mapView;
		this.rootLayout = rootLayout;
		this.textFour = textFour;
		this.frameLayoutThree = frameLayoutThree;
		this.buttonFirst = buttonFirst;
		this.buttonSecond = buttonSecond;
		this.spaceView = spaceView;
		this.toolbar = toolbar;
		this.imageFirst = imageFirst;
		this.imageSecond = imageSecond;
		this.textFive = textFive;
		this.textSix = textSix;
		this.textSeven = textSeven;
		this.groupContent = groupContent;
	}
}
