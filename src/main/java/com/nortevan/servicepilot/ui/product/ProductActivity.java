/*
 * Hosts a product screen made of a toolbar with up navigation and three swipeable tabs: product
 * info, belt history and technical info. The product id arrives in the launching intent under
 * EXTRA_PRODUCT_ID. getComponent reads that id to build the dependency graph that inject uses, and
 * the pager adapter hands the same id to the info page. onCreate connects the pager to the tab
 * layout, so the tab labels come from the adapter's getPageTitle.
 */
package com.nortevan.servicepilot.ui.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.di.HasComponent;
import com.nortevan.servicepilot.ui.base.BaseActivity;

public class ProductActivity extends BaseActivity implements HasComponent<ProductComponent> {

    public static final String EXTRA_PRODUCT_ID = "extra-product-id";

    @BindView(R.id.vp_product)
    ViewPager productViewPager;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tl_product)
    TabLayout productTabLayout;

    private ProductPagerAdapter adapter;

    /**
     * Launching through this factory guarantees the id extra is set; getComponent and the info tab
     * both read it back from the intent, and without it they would receive null.
     */
    public static Intent createIntent(final Context context, final String productId) {
        final Intent intent = new Intent(context, ProductActivity.class);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        return intent;
    }

    @Override
    protected void inject() {
        getComponent().inject(this);
    }

    @Override
    public ProductComponent getComponent() {
        // A new component is built on every call, each with a ProductModule holding the intent's
        // product id and the user component supplied by the base activity.
        return DaggerProductComponent.builder()
            .userComponent(getUserComponent())
            .productModule(new ProductModule(getIntent().getStringExtra(EXTRA_PRODUCT_ID)))
            .build();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_product;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // FragmentStatePagerAdapter creates pages on demand through getItem, so getCount, the page
        // cases and the title cases must all stay in step at three.
        adapter = new ProductPagerAdapter(getSupportFragmentManager());
        productViewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per page and labels it with getPageTitle for that
        // position.
        productTabLayout.setupWithViewPager(productViewPager);
    }

    private class ProductPagerAdapter extends FragmentStatePagerAdapter {

        public ProductPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Page order fixes tab order. Position 0 is the info page and is the only page given
            // the product id; any position other than 0 to 2 throws.
            switch (position) {
                case 0:
                    return ProductInfoFragment.newInstance(getIntent().getStringExtra(EXTRA_PRODUCT_ID));
                case 1:
                    return BeltHistoryFragment.newInstance();
                case 2:
                    return TechnicalInfoFragment.newInstance();
                default:
                    throw new IllegalArgumentException("No fragment implemented for position: " +
                        position);
            }
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same position order as getItem, so adding a page means adding a
            // case in both switches and raising getCount.
            switch (position) {
                case 0:
                    return getString(R.string.product_caps);
                case 1:
                    return getString(R.string.belt_history_caps);
                case 2:
                    return getString(R.string.technical_info_caps);
                default:
                    throw new IllegalArgumentException("No date implemented for position: " +
                        position);
            }
        }
    }
}
