/*
 * A lazy page with empty hooks, so its FrameLayout root stays empty.
 */
package com.quasanex.app.huov8.ui.fragment;

import com.quasanex.app.huov7.base.AutoLazyFragment;

public class MainBTFragment extends AutoLazyFragment {
}
