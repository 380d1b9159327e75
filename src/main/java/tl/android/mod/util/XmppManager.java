/*
 * Manages a Smack XMPP connection for one multi-user chat room. The caller must set context,
 * roomInfo, room, connection and connectListener; connection is not built here. connectAsync
 * connects on a background task, and the connected callback then starts loginAsync. The
 * authenticated callback announces presence and notifies onLoggedIn, after which loginAndJoinRoom
 * joins the room and reports onRoomJoined. The connection and room fields are shared and changed
 * by the background tasks and the Smack callbacks alike.
 */
package tl.android.mod.util;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;

import java.util.UUID;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.ReconnectionListener;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.jid.parts.Resourcepart;
import org.jxmpp.stringprep.XmppStringprepException;

import tl.android.mod.model.Room;
import tl.android.mod.model.RoomInfo;

public class XmppManager implements ConnectionListener, ReconnectionListener {
    public AbstractXMPPConnection connection;
    public MultiUserChat multiUserChat;
    public RoomInfo roomInfo;
    public Room room;
    public ConnectListener connectListener;
    public Context context;

//// Smack connection configuration ////

    public final XMPPTCPConnectionConfiguration createConnectionConfiguration() throws XmppStringprepException {
        // ANDROID_ID plus a random UUID makes the resource different on every call, so each
        // connection built from this configuration gets its own full JID.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String uuid = UUID.randomUUID().toString();
        final String resource = androidId + uuid;
        final XMPPTCPConnectionConfiguration.Builder builder = XMPPTCPConnectionConfiguration.builder();
        builder.setHost(roomInfo.getHost());
        builder.setPort(roomInfo.getPortNumber());
        builder.setUsernameAndPassword(roomInfo.getUsername(), roomInfo.getPass());
        // The XMPP domain is set to the same value as the socket host.
        builder.setXmppDomain(roomInfo.getHost());
        builder.setResource(resource);
        // With SecurityMode.required, Smack refuses to continue if TLS cannot be established.
        builder.setSecurityMode(ConnectionConfiguration.SecurityMode.required);
        builder.setCompressionEnabled(true);
        builder.setSendPresence(true);
        builder.enableDefaultDebugger();

        // the certificate is checked against the configured host
        builder.setHostnameVerifier(new HostnameVerifier() {
            public final boolean verify(String host, SSLSession sslSession) {
                HostnameVerifier hv =
                        HttpsURLConnection.getDefaultHostnameVerifier();
                return hv.verify(roomInfo.getHost(), sslSession);
            }
        });
        return builder.build();
    }

    //_________________________________ConnectionListener__________________________________________//
    @Override
    public final void connected(XMPPConnection xmppConnection) {
        // A fresh connection is not yet authenticated, so login is started and the authenticated
        // callback reports success later. An already authenticated connection is reported straight
        // away.
        if (!xmppConnection.isAuthenticated()) {
            loginAsync();
        } else {
            if (connectListener != null) {
                connectListener.onLoggedIn();
            }
        }
    }

    @Override
    public final void authenticated(XMPPConnection xmppConnection, boolean resumed) {
        if (xmppConnection.isAuthenticated()) {
            try {
                // Available presence is sent first. accept_all then makes the roster approve
                // incoming subscription requests automatically.
                connection.sendStanza(new Presence(Presence.Type.available));
                Roster.getInstanceFor(connection).setSubscriptionMode(Roster.SubscriptionMode.accept_all);
            } catch (SmackException.NotConnectedException | InterruptedException e) {
                e.printStackTrace();
            }
            if (connectListener != null) {
                connectListener.onLoggedIn();
            }
        }
    }

    @Override
    public final void connectionClosed() {
        // Clearing the field makes isConnected false and turns connectAsync into a no-op until the
        // caller assigns a new connection.
        connection = null;
    }

    @Override
    public final void connectionClosedOnError(Exception e) {
        if (e instanceof XMPPException.StreamErrorException) {
            XMPPException.StreamErrorException ex = (XMPPException.StreamErrorException) e;
            ex.getStreamError().toXML().toString();
        }
        // When a listener exists, the error is reported and the connection reference is kept.
        // Without one, the reference is dropped.
        if (connectListener != null) {
            connectListener.onError(e.getMessage());
        } else {
            connection = null;
        }
    }

    /**
     * The reconnection events change no state and notify no listener.
     */
    @Override
    public final void reconnectionFailed(Exception e) {
    }

    @Override
    public final void reconnectingIn(int seconds) {
    }

    public final void reconnectionSuccessful() {
    }
    ////_________________________________ConnectionListener__________________________________________

    public final boolean isConnected() {
        return connection != null && connection.isConnected();
    }

    public final boolean isInRoom() {
        return multiUserChat != null && multiUserChat.isJoined();
    }

    public final void connectAsync() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected final Void doInBackground(Void... params) {
                try {
                    // The task only connects when a connection exists and is not already
                    // connected. Login follows through the connected callback, not from here.
                    if (connection != null) {
                        if (!connection.isConnected()) {
                            connection.connect();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (connectListener != null) {
                        connectListener.onError(e.getMessage());
                    }
                }

                return null;
            }
        }.execute();

    }

    public final void loginAsync() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected final Void doInBackground(Void... params) {
                try {
                    // This uses the credentials from the connection's configuration. On success,
                    // Smack fires authenticated. On failure, the message goes to connectListener.
                    connection.login();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (connectListener != null) {
                        connectListener.onError(e.getMessage());
                    }
                }
                return null;
            }
        }.execute();
    }

    public final void loginAndJoinRoom(final ConnectListener listener) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected final Void doInBackground(Void... params) {
                try {
                    // multiUserChat is replaced on each call. createOrJoin uses the room's
                    // nickname, and no login call is made here. The stored listener is told about
                    // the join before the passed one, and errors reach only the stored
                    // connectListener.
                    multiUserChat = MultiUserChatManager.getInstanceFor(connection).getMultiUserChat(JidCreate.entityBareFrom(room.getRoomJid()));
                    if (!multiUserChat.isJoined()) {
                        multiUserChat.createOrJoin(Resourcepart.from(room.getNickname()));
                    }
                    if (connectListener != null) {
                        connectListener.onRoomJoined();
                    }
                    if (listener != null) {
                        listener.onRoomJoined();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (connectListener != null) {
                        connectListener.onError(e.getMessage());
                    }
                }
                return null;
            }
        }.execute();

    }

    public final void disconnectAsync() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected final Void doInBackground(Void... params) {
                try {
                    // The leave happens first, and the finally block disconnects and clears the
                    // connection even if leaving throws.
                    if (isInRoom()) {
                        multiUserChat.leave();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                        connection = null;
                    }
                }
                return null;
            }
        }.execute();
    }

    public final void sendMessage(final String message) {
        try {
            // Runs on the caller's thread. If already joined, the message is sent at once.
            // Otherwise the join runs in the background and the message is sent from the
            // onRoomJoined callback on that worker thread.
            multiUserChat = MultiUserChatManager.getInstanceFor(connection).getMultiUserChat(JidCreate.entityBareFrom(room.getRoomJid()));
            if (!multiUserChat.isJoined()) {
                loginAndJoinRoom(new ConnectListener() {
                    @Override
                    public void onLoggedIn() {

                    }

                    @Override
                    public void onRoomJoined() {
                        try {
                            multiUserChat.sendMessage(message);
                        } catch (SmackException.NotConnectedException | InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        if (connectListener != null) {
                            connectListener.onError(errorMessage);
                        }
                    }
                });
            } else {
                multiUserChat.sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callbacks from the async helpers arrive on the AsyncTask worker thread or Smack's threads,
     * not the main thread.
     */
    public interface ConnectListener {
        void onLoggedIn();
        void onRoomJoined();
        void onError(String errorMessage);
    }
}
