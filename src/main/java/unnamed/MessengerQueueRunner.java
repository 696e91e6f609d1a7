/*
 * Drains a connection's queued IPC requests into Message sends. Each pass takes the connection's
 * lock and stops unless state is 2, or calls onQueueDrained and stops when the queue is empty.
 * Otherwise it moves the next request into pendingRequests by its id and schedules a 30-second
 * timeout task for it. Outside the lock it builds the Message and sends it through the service
 * messenger or the fallback transport.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.TimeUnit;

public final class MessengerQueueRunner implements Runnable {
    public final MessengerConnection client;

    public MessengerQueueRunner(MessengerConnection client) {
        this.client = client;
    }

    @Override
    public final void run() {
        // Send queued requests until the queue is empty or the connection leaves state 2
        while (true) {
            IpcRequest request;
            synchronized (client) {
                if (client.state != 2) {
                    return;
                }
                if (client.requestQueue.isEmpty()) {
                    client.onQueueDrained();
                    return;
                }
                request = client.requestQueue.poll();
                // Recorded by requestId before sending, so a reply or the timeout task can find
                // it.
                client.pendingRequests.put(request.requestId, request);
                client.ipcClient.executor.schedule(new RequestTimeoutTask(client, request), 30L, TimeUnit.SECONDS);
            }
            // Level 3 is Log.DEBUG, so the request text is built only when debug logging is on.
            if (Log.isLoggable("MessengerIpcClient", 3)) {
                String requestText = String.valueOf(request);
                Log.d("MessengerIpcClient", new StringBuilder(requestText.length() + 8).append("Sending ").append(requestText).toString());
            }
            Context context = client.ipcClient.context;
            Messenger messenger = client.messenger;
            // arg1 carries the requestId and replyTo the client's messenger. The bundle holds the
            // oneWay flag, the package name and the request data.
            Message message = Message.obtain();
            message.what = request.what;
            message.arg1 = request.requestId;
            message.replyTo = messenger;
            Bundle bundle = new Bundle();
            bundle.putBoolean("oneWay", request.isOneWay());
            bundle.putString("pkg", context.getPackageName());
            bundle.putBundle("data", request.data);
            message.setData(bundle);
            try {
                MessengerPair messengerPair = client.messengerPair;
                Messenger serviceMessenger = messengerPair.messenger;
                // The transport is used only when the service messenger is null. If both are null,
                // an IllegalStateException is thrown, which this loop does not catch.
                if (serviceMessenger != null) {
                    serviceMessenger.send(message);
                } else {
                    IpcTransport ipcTransport = messengerPair.transport;
                    if (ipcTransport == null) {
                        throw new IllegalStateException("Both messengers are null");
                    }
                    ipcTransport.send(message);
                }
            } catch (RemoteException e) {
                // The error is reported with code 2, and the loop then checks the state again
                // before sending anything more.
                client.handleError(2, e.getMessage());
            }
        }
    }
}
