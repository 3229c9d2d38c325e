package com.unicom.uniplugin.paysecurity;

/**
 * Stand-in for the Unicom pay plugin's own activity: the SDK starts it with the payer's activity
 * id once it is ready; like the channel's proxy, it shows the plugin's screen for that id.
 */
public class SecurityActivity extends com.unicom.channel.paysecurity.SecurityActivity {
}
