/*
 * Client-side Binder proxy for IEBDataInjectionService. Each interface method packs its arguments
 * into a Parcel, sends them over the remote IBinder with the matching DataInjectionStub
 * transaction code, and unpacks the reply. Every call keeps the same order: obtain data and reply
 * parcels, write an interface token first, write the arguments, transact, call readException, read
 * any results, then recycle both parcels in finally. The token is rebuilt on each call from a
 * literal and seed-derived keys, through a decoder helper or an inline GlyphMapper loop that
 * differs per method. Bundle arguments are preceded by a 1/0 presence flag so that null can be
 * sent.
 */
package app.scanner;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.symbol.enterprisebrowser.injections.IDataListener;
import com.symbol.enterprisebrowser.injections.IEBDataInjectionService;

public class DataInjectionProxy implements IEBDataInjectionService
{
    /**
     * The Binder handed in by the constructor; every transaction goes through it and asBinder
     * returns it as is. It is public and non-final, so reassigning it redirects all later calls.
     */
    public IBinder remote;

    public DataInjectionProxy(IBinder remote)
    {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder()
    {
        return remote;
    }

    /**
     * Recomputes the descriptor on every call from a literal and two keys, each being the
     * RandomSource2 seed XORed with a constant; nothing is cached.
     */
    public String getInterfaceDescriptor()
    {
        return IndexDecoder.decodeWithKeys(
                "",
                (short) (RandomSource2.getSeedValue() ^ 0x21f1),
                (short) (RandomSource2.getSeedValue() ^ 0x77d)
        );
    }

    @Override
    public boolean isConnected() throws RemoteException
    {
        // Both parcels come from the Parcel pool and must be handed back with recycle; the finally
        // block does that even when transact or readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        boolean isConnected = false;

        try
        {
            // The token goes in before any argument, since under the Binder convention the
            // receiving side checks it before reading anything else; here the decoder keys come
            // from SeedSource.
            data.writeInterfaceToken(
                    MixedDecoder.decodeMixed(
                            "",
                            (short) (SeedSource.getSeedInt() ^ 0x7363),
                            (short) (SeedSource.getSeedInt() ^ 0x7810)
                    )
            );

            // Flags 0 makes this a blocking two-way call, so reply is filled in before transact
            // returns.
            remote.transact(DataInjectionStub.TRANSACTION_isConnected, data, reply, 0);

            // Rethrows any exception the service wrote into the reply, so the int below is read
            // only after a successful call.
            reply.readException();
            // The boolean travels as an int: any nonzero value means connected, 0 means not.
            isConnected = reply.readInt() == 0 ? false : true;
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }

        return isConnected;
    }

    @Override
    public void unregisterListener(IDataListener listener)
            throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken(
                    MixedDecoder.decodeRotated(
                            "",
                            (short) (PseudoRandom.getSeed() ^ 0xffffdafb)
                    )
            );
            // A null listener is sent as a null binder rather than being rejected locally.
            data.writeStrongBinder(listener != null ? listener.asBinder() : null);

            remote.transact(DataInjectionStub.TRANSACTION_unregisterListener, data, reply, 0);

            reply.readException();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void registerListener(IDataListener listener) throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken(
                    IndexDecoder.decodeXorIndex(
                            "",
                            (short) (PcgRandom.getSalt() ^ 0x2f71)
                    )
            );
            data.writeStrongBinder(listener != null ? listener.asBinder() : null);

            remote.transact(DataInjectionStub.TRANSACTION_registerListener, data, reply, 0);

            reply.readException();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void removeListener(IDataListener listener) throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        // Builds the token inline: each code point's index under its GlyphMapper is shifted up by
        // three times the key plus the position, then mapped back. For example, with a key of 2 at
        // position 1, an index of 10 becomes fromIndex(2+2+2+1+10) = fromIndex(17).
        short key = (short) (RandomSource2.getSeedValue() ^ 0x4949);
        // Sized by UTF-16 length, which is never less than the code-point count, so the array
        // cannot overflow; length counts the slots actually filled.
        int[] chars = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int length = 0;
        while (cursor.hasMore())
        {
            int codePoint = cursor.nextCodePoint();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            chars[length] = mapper.fromIndex(key + key + key + length + mapper.toIndex(codePoint));
            length++;
        }
        // Only the first length slots become the string, which drops the spare slots that
        // surrogate pairs leave behind.
        String token = new String(chars, 0, length);

        try
        {
            data.writeInterfaceToken(token);
            data.writeStrongBinder(listener != null ? listener.asBinder() : null);

            remote.transact(DataInjectionStub.TRANSACTION_removeListener, data, reply, 0);

            reply.readException();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void updateConfig(Bundle config) throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        // Same loop shape as removeListener, but the index is lowered by twice the key plus the
        // position; with key 2 at position 1, index 10 gives fromIndex(10 - 5) = fromIndex(5).
        short key = (short) (RandomSource2.getSeedValue() ^ 0x2615);
        int[] chars = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int length = 0;
        while (cursor.hasMore())
        {
            int codePoint = cursor.nextCodePoint();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            chars[length] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + key + length));
            length++;
        }
        String token = new String(chars, 0, length);

        try
        {
            data.writeInterfaceToken(token);

            // Writes 1 followed by the bundle, or just 0 for null; the receiving side has to read
            // flag and payload in this same order.
            if(config != null) {
                data.writeInt(1);
                config.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }

            remote.transact(DataInjectionStub.TRANSACTION_updateConfig, data, reply, 0);
            reply.readException();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void setConfig(Bundle config) throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        // Key from MaskSource; each index is shifted up by twice the key plus the position.
        short key = (short) (MaskSource.getMask() ^ 0x302c);
        int[] chars = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int length = 0;
        while (cursor.hasMore())
        {
            int codePoint = cursor.nextCodePoint();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            chars[length] = mapper.fromIndex(key + key + length + mapper.toIndex(codePoint));
            length++;
        }
        String token = new String(chars, 0, length);

        try
        {
            data.writeInterfaceToken(token);
            if(config != null) {
                data.writeInt(1);
                config.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }

            remote.transact(DataInjectionStub.TRANSACTION_setConfig, data, reply, 0);
            reply.readException();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void sendBundle(Bundle data) throws RemoteException
    {
        // Here the outgoing parcel is named bundle and the Bundle argument is named data, the
        // reverse of the other methods.
        Parcel bundle = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        // Key from SeedSource; each index is shifted up by the key plus the position, so position
        // 0 gets exactly the key.
        short key = (short) (SeedSource.getSeedInt() ^ 0xc9a);
        int[] chars = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int length = 0;
        while (cursor.hasMore())
        {
            int codePoint = cursor.nextCodePoint();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            chars[length] = mapper.fromIndex(key + length + mapper.toIndex(codePoint));
            length++;
        }
        String token = new String(chars, 0, length);

        try
        {
            bundle.writeInterfaceToken(token);
            if(data != null) {
                bundle.writeInt(1);
                data.writeToParcel(bundle, 0);
            } else {
                bundle.writeInt(0);
            }
            remote.transact(DataInjectionStub.TRANSACTION_sendBundle, bundle, reply, 0);
            reply.readException();
        }
        finally
        {
            reply.recycle();
            bundle.recycle();
        }
    }

    @Override
    public Bundle injectData(Bundle params) throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // Stays null if the service reports no bundle or if anything before the assignment throws.
        Bundle result = null;

        try
        {
            data.writeInterfaceToken(
                    XorDecoder.decodeXorStringB(
                            "",
                            (short) (PcgRandom.getSalt() ^ 0x7d2)
                    )
            );
            if(params != null) {
                data.writeInt(1);
                params.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }

            remote.transact(DataInjectionStub.TRANSACTION_injectData, data, reply, 0);

            reply.readException();
            // A nonzero flag means a Bundle follows, which is rebuilt through Bundle.CREATOR; a
            // zero flag yields null.
            result = reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;

            // A second flag after the result means the service sent params back; when it is set,
            // the contents are read into the caller's params object in place.
            if(reply.readInt() != 0) {
                params.readFromParcel(reply);
            }
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
        return result;
    }
}
