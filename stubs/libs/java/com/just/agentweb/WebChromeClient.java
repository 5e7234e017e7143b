// Stand-in for AgentWeb's com.just.agentweb.WebChromeClient: Android's WebChromeClient as it is.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
