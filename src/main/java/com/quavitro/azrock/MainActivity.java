package com.quavitro.azrock;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.pager.MainPagerAdapter;
import app.ui.binding.ViewPagerLayoutBinding;

/**
 * Hosts the player, recently played and up next pages.
 */
public class MainActivity extends AppCompatActivity {
    public ViewPagerLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ViewPagerLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);
        // All three pages stay, so the player's view is made once: it registers its receivers in
        // onCreateView and removes them only in onDestroy.
        binding.viewPager.setOffscreenPageLimit(2);
        // Only the visible page is resumed; the others are kept at started.
        binding.viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
    }

    /**
     * The volume keys move the player's seek bar, which sets the volume, so they are passed on as
     * a local broadcast and consumed here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // The receiver has to match this action and read the keyCode extra.
            Intent intent = new Intent("EXTRA_KEY_UP_DOWN");
            intent.putExtra("keyCode", keyCode);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            // Consuming the key keeps the system from changing the volume itself. Other keys get
            // the default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
