/*
 * Inflates the drawer layout, builds its binding through the PayStatusBinding subclass, binds one
 * DrawerMenu and checks where each value lands.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di2.ResourceIds4;
import jp.soldario.userapp.R;
import jp.soldario.userapp.domain.model.ui.ImageSource;
import jp.soldario.userapp.domain.model.ui.TextColor;
import jp.soldario.userapp.view.top.view_model.DrawerMenu;
import jp.soldario.userapp.view.top.view_model.PointText;
import jp.soldario.userapp.view.top.view_model.TopNavigationEvent;

/** Job 3, top map: the drawer's binding (drawer_menu, as the mapper builds it) shows the menu state the top screen hands it. */
@RunWith(RobolectricTestRunner.class)
public class DrawerMenuBindingTest {
    @Test
    public void drawerShowsUserServicePointsAndHidesTheBanner() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar));
        View root = inflater.inflate(ResourceIds4.drawer_menu, null, false);
        // The binding is held by its TopBinding supertype, and setViewModel and the checked fields
        // are used through that type.
        TopBinding binding = new PayStatusBinding(null, root);
        binding.setViewModel(new DrawerMenu("Taro", "12 km", View.VISIBLE, new ImageSource.Res(R.drawable.ic_news), View.GONE,
                "Premium", new TextColor.ColorResource(R.color.service_premium), new PointText.PointValueText(120),
                View.GONE, TopNavigationEvent.TopNavigationNone.INSTANCE));
        binding.executePendingBindings();

        // The first string shows in extraLabel, the service name in bottomTitle and the second
        // string in bottomSubtitle, so field names do not follow the content.
        assertEquals("Taro", binding.extraLabel.getText().toString());
        assertEquals(View.VISIBLE, binding.extraIcon.getVisibility());
        assertEquals("Premium", binding.bottomTitle.getText().toString());
        assertEquals("12 km", binding.bottomSubtitle.getText().toString());
        // A PointValueText of 120 renders as the number with a pt suffix.
        assertEquals("120 pt", binding.secondaryText.getText().toString());
        // The section is hidden through a GONE visibility in the model.
        assertEquals(View.GONE, binding.sectionLayout.getVisibility());
    }
}
