/*
 * Stand-in for the ToxicBakery page transformer: the served versions implement the old support
 * library's ViewPager.PageTransformer, not androidx's. Pages turn inward like faces of a cube.
 */
package com.ToxicBakery.viewpager.transforms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CubeInTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setPivotX(position > 0f ? 0f : page.getWidth());
        page.setPivotY(0f);
        page.setRotationY(-90f * position);
    }
}
