/*
 * Opens the station's blog page in a web view that is inflated through a view binding.
 */
package com.quavitro.azrock.blogs;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.WebViewLayoutBinding;

/**
 * Shows the station's blog in a web view.
 */
public class BlogActivity extends AppCompatActivity {
    public WebViewLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebViewLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);
        binding.webView.loadUrl("https://www.station.example/blog/");
    }
}
