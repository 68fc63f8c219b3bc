/*
 * Groups a ViewPager2, a c_2 instance and a RecyclerView supplied by the caller; isSettled simply
 * returns the result of calling g on that instance.
 */
package app.layout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerHolder {
    public final ViewPager2 viewPager;
    public final androidx.viewpager2.widget.c_2 callback;
    public final RecyclerView recyclerView;

    public ViewPagerHolder(ViewPager2 viewPager, androidx.viewpager2.widget.c_2 callback, RecyclerView recyclerView) {
        this.viewPager = viewPager;
        this.callback = callback;
        this.recyclerView = recyclerView;
    }

    public boolean isSettled() {
        return callback.g();
    }
}
