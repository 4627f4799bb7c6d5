/*
 * Tests the wearable client layer: safe-parcel classes written and read back, rows of a DataHolder
 * read as data events with assets, an ApiClient bound in-process to a WearHost acting as the
 * service, and the release rules of WearableImpl's descriptor results. JUnit creates a new
 * instance for each test method, so host and impl are never shared between tests. connect must run
 * before any call that needs the host.
 */
package wearable;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.api.ApiClient;
import wearable.internal.*;
import wearhost.WearHost;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WearableClientTest {
    private final WearHost host = new WearHost();
    private final WearableImpl impl = new WearableImpl();

    /**
     * Writes, rewinds and reads back; the position check catches a reader that consumes fewer or
     * more bytes than the writer produced. The parcel is recycled only on success.
     */
    private static <T> T roundTrip(Parcelable item, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return read;
    }

    @Test
    public void parcelsRoundTripAndOverrunFails() {
        NodeParcelable node = roundTrip(new NodeParcelable("n1", "Watch", 2, true), NodeParcelable.CREATOR);
        assertEquals(Arrays.asList("n1", "Watch", 2, true), Arrays.asList(node.id, node.displayName, node.hops, node.nearby));
        MessageEventParcelable message = roundTrip(new MessageEventParcelable(7, "/p", new byte[]{1, 2}, "n1"), MessageEventParcelable.CREATOR);
        assertEquals(Arrays.asList(7, "/p", "n1"), Arrays.asList(message.requestId, message.path, message.sourceNodeId));
        assertArrayEquals(new byte[]{1, 2}, message.data);
        KeyValueParcelable keyValue = roundTrip(new KeyValueParcelable("k", "v", 99L), KeyValueParcelable.CREATOR);
        assertEquals(Arrays.asList("k", "v", 99L), Arrays.asList(keyValue.key, keyValue.value, keyValue.timestamp));
        DataItemParcelable dataItem = roundTrip(new DataItemParcelable(3, new ItemParcelable(Uri.parse("wear:/a"), new byte[]{5})), DataItemParcelable.CREATOR);
        assertEquals(3, dataItem.id);
        assertEquals(Uri.parse("wear:/a"), dataItem.item.uri);
        assertArrayEquals(new byte[]{5}, dataItem.item.data);
        PayloadParcelable payload = roundTrip(new PayloadParcelable(4, new Payload(new byte[]{6, 7})), PayloadParcelable.CREATOR);
        assertEquals(4, payload.id);
        assertArrayEquals(new byte[]{6, 7}, payload.payload.data);
        assertEquals(8, roundTrip(new IntValueParcelable(8), IntValueParcelable.CREATOR).value);
        assertEquals(9, roundTrip(new IndexParcelable(9), IndexParcelable.CREATOR).index);
        assertEquals(10, roundTrip(new IdParcelable(10), IdParcelable.CREATOR).id);
        ListenerStub<String> stub = new ListenerStub<>("l", "pkg");
        // The listener is read back as the very same object, not a copy.
        AddListenerRequest request = roundTrip(new AddListenerRequest(stub), AddListenerRequest.CREATOR);
        assertSame(stub, request.listener);
        // The one-argument constructor fills in a DATA_CHANGED filter and the stub's package, and
        // leaves tag null.
        assertEquals("com.google.android.gms.wearable.DATA_CHANGED", request.filters[0].getAction(0));
        assertEquals(Arrays.asList("pkg", null), Arrays.asList(request.packageName, request.tag));
        // The four-argument form keeps a null listener, an empty filter array and the given
        // package and tag.
        request = roundTrip(new AddListenerRequest(null, new IntentFilter[0], "p2", "t"), AddListenerRequest.CREATOR);
        assertEquals(Arrays.asList(null, 0, "p2", "t"), Arrays.asList(request.listener, request.filters.length, request.packageName, request.tag));

        // An object whose declared size ends inside its only field: every reader overruns it.
        Parcel parcel = Parcel.obtain();
        // The header's size int sits just before start; rewriting it with 4 declares an end at
        // start+4. The field header alone fills those 4 bytes, so every reader passes the end
        // whatever field ids it knows. For example, if start is 8, the size sits at 4 and the
        // message must name end=12.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 7, "overrun", false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(start - 4);
        parcel.writeInt(4);
        for (Parcelable.Creator<?> creator : Arrays.asList(NodeParcelable.CREATOR, MessageEventParcelable.CREATOR, KeyValueParcelable.CREATOR,
                DataItemParcelable.CREATOR, PayloadParcelable.CREATOR, IntValueParcelable.CREATOR, IndexParcelable.CREATOR, IdParcelable.CREATOR,
                AddListenerRequest.CREATOR, ItemParcelable.CREATOR, Payload.CREATOR)) {
            // Rewinds every time, because the failed read before left the position advanced.
            parcel.setDataPosition(0);
            try {
                creator.createFromParcel(parcel);
                // fail throws an AssertionError, which the catch below does not take, and names
                // the creator that accepted the bad parcel.
                fail(creator.toString());
            } catch (SafeParcelReader.ParseException e) {
                assertTrue(e.getMessage(), e.getMessage().startsWith("Overread allowed size end=" + (start + 4)));
            }
        }
        parcel.recycle();
    }

    @Test
    public void equalityAndTexts() {
        NodeParcelable node = new NodeParcelable("n1", "Watch", 1, true);
        // Equality and hashCode use only the id: other name, hops and nearby values still compare
        // equal, while a different id or a non-node object does not.
        assertEquals(node, new NodeParcelable("n1", "Other", 3, false));
        assertEquals(node.hashCode(), new NodeParcelable("n1", null, 0, false).hashCode());
        assertNotEquals(node, new NodeParcelable("n2", "Watch", 1, true));
        assertNotEquals(node, "n1");
        assertEquals("Node{Watch, id=n1, hops=1, isNearby=true}", node.toString());
        assertEquals("MessageEventParcelable[7,/p, size=2]", new MessageEventParcelable(7, "/p", new byte[2], "n").toString());
        // Null path and data print as "null" and "size=null" instead of throwing.
        assertEquals("MessageEventParcelable[0,null, size=null]", new MessageEventParcelable(0, null, null, null).toString());

        // Three event rows of types 1, 2 and 5, followed by a row holding only asset columns.
        DataHolder.Builder rows = DataHolder.builder(DataEventRefBuffer.COLUMNS);
        for (int type : new int[]{1, 2, 5}) {
            ContentValues row = new ContentValues();
            row.put("path", "wear://watch/p" + type);
            row.put("event_type", type);
            rows.withRow(row);
        }
        ContentValues asset = new ContentValues();
        asset.put("asset_key", "0");
        asset.put("asset_id", "d1");
        rows.withRow(asset);
        DataEventRefBuffer events = new DataEventRefBuffer(rows.build(0));
        List<String> texts = new ArrayList<>();
        for (DataEventRef event : events) {
            texts.add(event.toString());
        }
        // Type 1 prints changed, 2 deleted and anything else unknown. The asset row is not an
        // event, so the count stays 3; its asset belongs to the event before it, p5, which shows
        // assets=1.
        assertEquals(Arrays.asList("DataEventRef{ type=changed, dataitem=DataItemRowRef{ uri=wear://watch/p1, assets=0 } }",
                "DataEventRef{ type=deleted, dataitem=DataItemRowRef{ uri=wear://watch/p2, assets=0 } }",
                "DataEventRef{ type=unknown, dataitem=DataItemRowRef{ uri=wear://watch/p5, assets=1 } }"), texts);
        assertEquals(3, events.getCount());

        // The assets map is keyed by asset_key; the data item key comes out as "0" here too.
        DataItemAssetEntity entity = (DataItemAssetEntity) events.get(2).getDataItem().getAssets().get("0");
        assertEquals(Arrays.asList("d1", "0", "0"), Arrays.asList(entity.getId(), entity.getKey(), entity.getDataItemKey()));
        // toString embeds the identity hash in hex, so the expected text is built from the object
        // itself.
        String hash = Integer.toHexString(entity.hashCode());
        assertEquals("DataItemAssetEntity[@" + hash + ",d1, key=0]", entity.toString());
        // The copy constructor reads the id through getId(), so a source that returns null gives a
        // copy that prints "noid".
        WearDataItemAsset noId = new DataItemAssetEntity(new DataItemAssetEntity(entity) {
            @Override
            public String getId() {
                return null;
            }
        });
        assertEquals("DataItemAssetEntity[@" + Integer.toHexString(noId.hashCode()) + ",noid, key=0]", noId.toString());
        events.close();
    }

    private ApiClient connect(List<String> seen) {
        // Robolectric hands back host as the bound service, under WearHost.COMPONENT, whenever the
        // app binds ApiClient.serviceIntent().
        shadowOf(RuntimeEnvironment.getApplication())
                .setComponentNameAndServiceForBindServiceForIntent(ApiClient.serviceIntent(), WearHost.COMPONENT, host);
        ApiClient client = new ApiClient(RuntimeEnvironment.getApplication());
        // The callbacks log into seen, so tests can check the order of connect events against
        // request callbacks.
        client.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected(android.os.Bundle bundle) {
                seen.add("connected");
            }

            @Override
            public void onConnectionSuspended(int cause) {
            }
        }).addOnConnectionFailedListener((ConnectionResult result) -> seen.add("failed"));
        return client;
    }

    @Test
    public void putReachesHostAndWatchEventsReachListener() throws IOException {
        List<String> seen = new ArrayList<>();
        ApiClient client = connect(seen);
        List<DataEventRef> delivered = new ArrayList<>();
        // Events are copied out during the callback, while the buffer is still open.
        client.addListener(events -> {
            for (DataEventRef event : events) {
                delivered.add(event);
            }
        });
        PutDataMapRequest map = PutDataMapRequest.create("/ACTION_SEND_TOAST");
        map.getDataMap().putString("string", "hello");
        PutDataRequest put = map.asPutDataRequest().setUrgent();
        // Queued before the connection; run once it is made.
        impl.sendPendingRequest(client, put).setResultCallback(result -> seen.add("put " + result.getStatus().isSuccess()));
        client.connect();
        // connect is asynchronous: the client becomes connected only after the main looper has run
        // the bind.
        assertFalse(client.isConnected());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(client.isConnected());
        // The queued put's callback fires before onConnected.
        assertEquals(Arrays.asList("put true", "connected"), seen);
        // The host keeps the request object itself, keyed by its URI.
        assertSame(put, host.items.get(put.getUri()));
        // Once connected, a put completes at once, so await does not block.
        assertTrue(impl.sendPendingRequest(client, put).await().getStatus().isSuccess());
        // Connecting registered the client's one listener with the host.
        assertEquals(1, host.listeners.size());

        // The watch sends an item with an asset; the listener reads it and fetches the asset's bytes.
        map = PutDataMapRequest.create("/file");
        map.getDataMap().putInt("stw", 1);
        map.getDataMap().putAsset("asset", Asset.createFromBytes(new byte[]{4, 5, 6}));
        // The host delivers to the listener synchronously: the event is present without idling the
        // looper.
        host.watchPut(map.asPutDataRequest());
        assertEquals(1, delivered.size());
        assertEquals(1, delivered.get(0).getType());
        assertEquals("/file", delivered.get(0).getDataItem().getUri().getPath());
        DataMapItem item = DataMapItem.fromDataItem(delivered.get(0).getDataItem());
        assertEquals(1, item.getDataMap().getInt("stw"));
        Asset asset = item.getDataMap().getAsset("asset");
        // The cast reaches the fd field that the plain Result type hides.
        WearableImpl.FdResult fdResult = (WearableImpl.FdResult) impl.getFdForAsset(client, asset).await();
        assertTrue(fdResult.getStatus().isSuccess());
        // Read without closing: closing a descriptor under Robolectric on Java 17 needs java.io opened.
        InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(fdResult.fd);
        assertArrayEquals(new byte[]{4, 5, 6}, new byte[]{(byte) in.read(), (byte) in.read(), (byte) in.read()});
        assertEquals(-1, in.read());
        // An asset ref the host does not know gives status code 4005.
        assertEquals(4005, impl.getFdForAsset(client, Asset.createFromRef("none")).await().getStatus().getStatusCode());
    }

    @Test
    public void getFdForAssetChecksAndReleaseOnce() throws Exception {
        ApiClient client = connect(new ArrayList<>());
        Asset withData = Asset.createFromBytes(new byte[]{1});
        // The rounds are null, an asset with data only, and the same asset after the reflection
        // below has also set its zzd field. Each is rejected, so having data makes an asset
        // invalid whether or not zzd is set.
        for (Asset asset : new Asset[]{null, withData, withData}) {
            try {
                impl.getFdForAsset(client, asset);
                fail();
            } catch (IllegalArgumentException e) {
                assertEquals(asset == null ? "asset is null" : "invalid asset", e.getMessage());
            }
            // This reflection depends on the library's private field name zzd.
            Field digest = Asset.class.getDeclaredField("zzd");
            digest.setAccessible(true);
            digest.set(withData, "d");
        }
        // The stream, when there is one, is what release closes (the descriptor is left alone).
        int[] closes = {0};
        WearableImpl.FdResult result = new WearableImpl.FdResult(Status.RESULT_SUCCESS, ParcelFileDescriptor.createPipe()[0]);
        ParcelFileDescriptor fd = result.fd;
        result.inputStream = new ByteArrayInputStream(new byte[0]) {
            @Override
            public void close() {
                closes[0]++;
            }
        };
        // The first release closes the stream once, clears fd and sets released; the second finds
        // fd already null and does nothing.
        result.release();
        result.release();
        assertEquals(1, closes[0]);
        assertTrue(result.released);
        assertNull(result.fd);
        // With released set, a non-null fd makes release throw, and the stream is not closed
        // again.
        result.fd = fd;
        try {
            result.release();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("releasing an already released result.", e.getMessage());
        }
        assertEquals(1, closes[0]);
        // A result with no descriptor and no stream releases without error.
        new WearableImpl.FdResult(Status.RESULT_CANCELED, null).release();
    }

    @Test
    public void handlerRegistryReAddsEveryListener() {
        HandlerRegistry<String> registry = new HandlerRegistry<>();
        registry.listeners.put("a", new ListenerStub<>("a", "pkg"));
        registry.listeners.put("b", new ListenerStub<>("b", "pkg"));
        // Re-adding on a second init replaces each listener on the host, keyed by its stub, so the
        // count stays 2.
        registry.onPostInit(host);
        registry.onPostInit(host);
        assertEquals(2, host.listeners.size());
        for (ListenerStub<String> stub : registry.listeners.values()) {
            assertEquals("pkg", host.listeners.get(stub).packageName);
        }
    }
}
