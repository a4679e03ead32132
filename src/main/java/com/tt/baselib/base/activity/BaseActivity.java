package com.tt.baselib.base.activity;

/**
 * A screen without a presenter: layout, ButterKnife binding and the toolbar helper come from
 * BaseToolBarActivity.
 */
public abstract class BaseActivity extends BaseToolBarActivity {
}
