/*
 * A radio button that can tint itself from theme colours. The constructor wraps the context with
 * the default style, applies an explicit buttonTint attribute if one is present, and reads the
 * useMaterialThemeColors flag. On attach, if the flag is set and no button tint list exists, it
 * applies a four-state tint list built lazily from the primary, control-normal and on-surface
 * theme colours. setUseMaterialThemeColors applies or clears that same list.
 */
package ui.material.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import compat.ButtonTintCompat;

import resources.ColorResources;

import theme.ThemeContextWrapper;

import color.ColorUtils;

import styling.StyledAttributes;

import ui.styleids.StyleableIds;
import ui.styleids.ThemeAttrs;
import ui.styleids.ThemeStyles;

public class MaterialThemeRadioButton extends AppCompatRadioButton {
   public static final int[][] checkedStateSpecs;
   public static final int defStyleRes;
   /**
    * Built on first use and then cached, so it is not rebuilt if the theme colours change later.
    */
   public ColorStateList materialThemeTintList;
   public boolean useMaterialThemeColors;

   static {
      defStyleRes = ThemeStyles.MATERIAL_RADIO_BUTTON_STYLE;
      // enabled+checked, enabled+unchecked, disabled+checked, disabled+unchecked
      checkedStateSpecs = new int[][]{{16842910, 16842912}, {16842910, -16842912}, {-16842910, 16842912}, {-16842910, -16842912}};
   }

   public MaterialThemeRadioButton(Context context, AttributeSet attributeSet) {
      this(context, attributeSet, ThemeAttrs.DEFAULT_STYLE_ATTR);
   }

   /**
    * super receives the wrapped context, so getContext() below returns that wrapper. Attributes
    * are read against it with the same defStyleAttr and defStyleRes.
    */
   public MaterialThemeRadioButton(Context base, AttributeSet attributeSet, int defStyleAttr) {
      super(ThemeContextWrapper.wrap(base, attributeSet, defStyleAttr, defStyleRes), attributeSet, defStyleAttr);
      Context context = this.getContext();
      TypedArray typedArray = StyledAttributes.obtain(context, attributeSet, StyleableIds.MaterialRadioButton, defStyleAttr, defStyleRes);
      if (typedArray.hasValue(StyleableIds.MaterialRadioButton_buttonTint)) {
         ButtonTintCompat.setButtonTintList(this, ColorResources.getColorStateList(context, typedArray, StyleableIds.MaterialRadioButton_buttonTint));
      }

      this.useMaterialThemeColors = typedArray.getBoolean(StyleableIds.MaterialRadioButton_useMaterialThemeColors, false);
      // Every attribute read must happen before recycle hands the TypedArray back to the system.
      typedArray.recycle();
   }

   private ColorStateList getMaterialThemeColorsTintList() {
      if (this.materialThemeTintList == null) {
         int controlNormal = ColorUtils.resolveViewColor(this, ThemeAttrs.COLOR_CONTROL_NORMAL);
         int colorOnSurface = ColorUtils.resolveViewColor(this, ThemeAttrs.COLOR_ON_SURFACE);
         int colorPrimary = ColorUtils.resolveViewColor(this, ThemeAttrs.COLOR_PRIMARY);
         // Each index of colors pairs with the row of the same index in checkedStateSpecs, so the
         // two must stay in the same order.
         int[][] states = checkedStateSpecs;
         int stateCount = states.length;
         int[] colors = new int[stateCount];
         float fullAlpha = 1.0F;
         // Every state passes colorPrimary as the first colour, while the second colour and the
         // alpha vary. The enabled and checked row uses controlNormal at 1.0, and the enabled and
         // unchecked row uses colorOnSurface at 0.54.
         colors[0] = ColorUtils.blendWithAlpha(colorPrimary, controlNormal, fullAlpha);
         float alpha = 0.54F;
         colors[1] = ColorUtils.blendWithAlpha(colorPrimary, colorOnSurface, alpha);
         // alpha is reassigned once and reused, so both disabled rows make identical
         // blendWithAlpha calls.
         alpha = 0.38F;
         colors[2] = ColorUtils.blendWithAlpha(colorPrimary, colorOnSurface, alpha);
         colors[3] = ColorUtils.blendWithAlpha(colorPrimary, colorOnSurface, alpha);
         this.materialThemeTintList = new ColorStateList(states, colors);
      }

      return this.materialThemeTintList;
   }

   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Applies only when no tint list is set, so a buttonTint given in the constructor or from
      // other code is kept.
      if (this.useMaterialThemeColors && ButtonTintCompat.getButtonTintList(this) == null) {
         this.setUseMaterialThemeColors(true);
      }

   }

   public void setUseMaterialThemeColors(boolean flag) {
      this.useMaterialThemeColors = flag;
      if (flag) {
         ButtonTintCompat.setButtonTintList(this, this.getMaterialThemeColorsTintList());
      } else {
         // Clearing sets the button tint list to null, which also removes any explicit buttonTint
         // applied in the constructor.
         ButtonTintCompat.setButtonTintList(this, null);
      }

   }
}
