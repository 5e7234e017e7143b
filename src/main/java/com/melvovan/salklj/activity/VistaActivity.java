/*
 * Hosts four scenic-spot tabs as VistaFragment instances in one container. The starting tab comes
 * from the intent's index, and tab 1 can also take a country id and a title. setCurrentIndex hides
 * every tab that exists, then adds the chosen one on first use or shows it again. It tags tab i as
 * VistaFragment(i+1), so initData can pick up tabs the fragment manager restored. The search
 * button opens SearchVistaActivity with the current tab as its type.
 */
package com.melvovan.salklj.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melvovan.salklj.R;
import com.melvovan.salklj.base.BaseAdActivity;
import com.melvovan.salklj.databinding.ActivityVistaBinding;
import com.melvovan.salklj.fragment.VistaFragment;
import com.ly.tool.util.CacheUtils;

public class VistaActivity extends BaseAdActivity<ActivityVistaBinding> implements View.OnClickListener {

    private FragmentManager fragmentManager;
    /**
     * -1 matches no tab, so the first setCurrentIndex call always runs.
     */
    private int position = -1;
    private VistaFragment chinaFragment;
    private VistaFragment globalFragment;
    private VistaFragment vrListFragment;
    private VistaFragment hometownFragment;
    private long countryId;
    private String title;

    @Override
    public void createObserver() {}

    public static void startActivity(Context context, int index) {
        Intent intent = new Intent(context, VistaActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    /**
     * Opens tab 1 scoped to a country. The title is used to build the screen title.
     */
    public static void startExploreWorld(Context context, long countryId,String title){
        Intent intent = new Intent(context, VistaActivity.class);
        intent.putExtra("index", 1);
        intent.putExtra("countryId", countryId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        fragmentManager = getSupportFragmentManager();
        // After a recreation the fragment manager has restored the tabs made before.
        chinaFragment = (VistaFragment) fragmentManager.findFragmentByTag("VistaFragment1");
        globalFragment = (VistaFragment) fragmentManager.findFragmentByTag("VistaFragment2");
        vrListFragment = (VistaFragment) fragmentManager.findFragmentByTag("VistaFragment3");
        hometownFragment = (VistaFragment) fragmentManager.findFragmentByTag("VistaFragment4");
        binding.llReturn.setOnClickListener(this);
        binding.search.setOnClickListener(this);
        int index = getIntent().getIntExtra("index", 0);
        countryId = getIntent().getLongExtra("countryId", 0);
        title = getIntent().getStringExtra("title");
        // Outside paid mode the button is hidden, so the search branch of onClick can only run
        // when payment is required.
        binding.search.setVisibility(CacheUtils.isNeedPay() ? View.VISIBLE : View.GONE);
        setCurrentIndex(index);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llReturn:
                finish();
                break;
            case R.id.search:
                // Tab 1 passes its country on when one was given. The other tabs map their index
                // straight to the search type.
                if (position == 0){
                    SearchVistaActivity.startMe(context,0);
                }else if (position == 1){
                    if (countryId != 0){
                        SearchVistaActivity.startExploreWorld(context,countryId);
                    }else {
                        SearchVistaActivity.startMe(context,1);
                    }
                }else if (position == 2){
                    SearchVistaActivity.startMe(context,2);
                }else if (position == 3){
                    SearchVistaActivity.startMe(context,3);
                }
                break;
        }
    }

    private void setCurrentIndex(int currentIndex) {
        // Selecting the tab that is already current does nothing.
        if (position == currentIndex) {
            return;
        }
        position = currentIndex;
        setTabTitle(currentIndex);
        // The hides and the add-or-show go into one transaction, so only the chosen tab ends up
        // visible.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragment(transaction);
        switch (currentIndex) {
            case 0:
                if (chinaFragment == null) {
                    chinaFragment = VistaFragment.startIntent(0);
                    transaction.add(R.id.frameContent, chinaFragment, "VistaFragment1");
                } else {
                    transaction.show(chinaFragment);
                }
                break;
            case 1:
                if (globalFragment == null) {
                    // The global tab is built for a country only when countryId is nonzero. Once
                    // created, later selections reuse it as it was built.
                    if (countryId != 0){
                        globalFragment = VistaFragment.startExploreWorld(countryId);
                    }else {
                        globalFragment = VistaFragment.startIntent(1);
                    }
                    transaction.add(R.id.frameContent, globalFragment, "VistaFragment2");
                } else {
                    transaction.show(globalFragment);
                }
                break;
            case 2:
                if (vrListFragment == null) {
                    vrListFragment = VistaFragment.startIntent(2);
                    transaction.add(R.id.frameContent, vrListFragment, "VistaFragment3");
                } else {
                    transaction.show(vrListFragment);
                }
                break;
            case 3:
                if (hometownFragment == null) {
                    hometownFragment = VistaFragment.startIntent(3);
                    transaction.add(R.id.frameContent, hometownFragment,"VistaFragment4");
                } else {
                    transaction.show(hometownFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the commit go through even after the activity's state has
        // been saved, though the change may then be missing from that saved state.
        transaction.commitAllowingStateLoss();
    }

    private void setTabTitle(int currentIndex) {
        switch (currentIndex) {
            case 0:
                setTitle("国内街景");
                break;
            case 1:
                // With both a country and a title, the screen title is a fixed prefix followed by
                // the passed title. If either is missing, the generic global title is used.
                if (countryId != 0 && title != null){
                    setTitle("探索"+title);
                }else {
                    setTitle("全球景点");
                }
                break;
            case 2:
                setTitle("VR全景");
                break;
            case 3:
                setTitle("家乡街景");
                break;
        }
    }


    /**
     * Hides every tab created so far. Tabs never created are still null and are skipped.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (chinaFragment != null) {
            transaction.hide(chinaFragment);
        }
        if (globalFragment != null) {
            transaction.hide(globalFragment);
        }
        if (vrListFragment != null) {
            transaction.hide(vrListFragment);
        }
        if (hometownFragment != null){
            transaction.hide(hometownFragment);
        }
    }
}
