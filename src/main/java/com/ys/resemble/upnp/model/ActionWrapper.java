/*
 * Typed ActionEvent over OooO0OO_2; the constructors take an action, or an action with a
 * UpnpResponse and a string, but keep none of these as fields.
 */
package com.ys.resemble.upnp.model;

import org.fourthline.cling.model.action.OooO0OO_2;
import org.fourthline.cling.model.message.UpnpResponse;

public class ActionWrapper implements ActionEvent<OooO0OO_2> {

    public ActionWrapper(OooO0OO_2 action) {

    }

    public ActionWrapper(OooO0OO_2 action, UpnpResponse upnpResponse, String s) {

    }

}
