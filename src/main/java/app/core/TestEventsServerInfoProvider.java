/*
 * One link in a chain of ServerInfoProvider objects: it returns STAGING server information built
 * from the test server and token entries of a Bundle, and otherwise asks the next link.
 */
package app.core;

import android.os.Bundle;

public final class TestEventsServerInfoProvider implements ServerInfoProvider {

  public ServerInfoProvider next;

  @Override
  public void nextChain(ServerInfoProvider next) {
    this.next = next;
  }

  @Override
  public TestEventsServerInformation obtainServerInformation(Bundle bundle) {
    final String server = bundle.getString("com.mapbox.TestEventsServer");
    final String token = bundle.getString("com.mapbox.TestEventsAccessToken");
    if (!StringUtils.isNullOrEmpty(server) && !StringUtils.isNullOrEmpty(token)) {
      TestEventsServerInformation tesi = new TestEventsServerInformation(Environment.STAGING);
      tesi.url = server;
      tesi.accessToken = token;
      return tesi;
    }
    // If either entry is missing or empty, next must already be set through nextChain, or this
    // call throws NullPointerException.
    return next.obtainServerInformation(bundle);
  }
}
