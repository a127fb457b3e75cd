package com.teltavik.read.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.app.reader.ppxs.R;
import com.teltavik.read.ui.widget.TitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
  private final LayoutInflater inflater = LayoutInflater.from(
      new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

  @Test
  public void layoutsHoldTheViewsTheirBindingsLookUp() {
    ActivityMainBinding main = ActivityMainBinding.inflate(inflater);
    assertNotNull(main.bottomNavigation);
    assertNotNull(main.viewPagerMain);
    assertNotNull(main.fvAloud);

    FragmentBookShelfBinding shelf = FragmentBookShelfBinding.bind(
        inflater.inflate(R.layout.fragment_book_shelf, null, false));
    assertNotNull(shelf.noNetView.getRoot());
    assertNotNull(shelf.emptyView.getRoot());

    FrameLayout list = new FrameLayout(inflater.getContext());
    ItemPurchaseChapterBinding item = ItemPurchaseChapterBinding.bind(
        inflater.inflate(R.layout.item_purchase_chapter, list, false));
    item.tvChapterName.setText("1");
    assertEquals("1", item.tvChapterName.getText().toString());

    ActivityAboutUsBinding about = ActivityAboutUsBinding.inflate(inflater, list, true);
    assertTrue(about.mTitleView instanceof TitleView);
    about.mTitleView.setTitle("about");
    assertEquals("about", about.mTitleView.getContentView().getText().toString());
    assertEquals(1, list.getChildCount());
  }
}
