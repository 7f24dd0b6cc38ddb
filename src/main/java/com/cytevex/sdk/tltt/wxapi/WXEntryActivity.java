/*
 * Declares no members of its own, so all of its behavior comes from the inherited WXBaseActivity.
 */
package com.cytevex.sdk.tltt.wxapi;

import com.sspyx.center.widget.WXBaseActivity;

public class WXEntryActivity extends WXBaseActivity {

}
