package com.zalnono.f1.ui;

/**
 * A BaseActivity with an app bar; it holds no injected fields of its own.
 */
public abstract class ToolbarActivity extends BaseActivity {
}
