/*
 * Wraps an IBinder so every transaction is carried through Shizuku.transactRemote instead of the
 * wrapped binder; other IBinder calls go straight to the wrapped binder. transact packs into one
 * new parcel the service's interface token, the wrapped binder, the transaction code, the flags
 * where the version calls for it, and then all of the caller's data.
 */
package rikka.shizuku;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.os.ShellCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.FileDescriptor;
import java.util.Objects;

public class ShizukuBinderWrapper implements IBinder {

    private final IBinder wrappedBinder;

    /**
     * Throws NullPointerException when given null, so wrappedBinder is never null.
     */
    public ShizukuBinderWrapper(@NonNull IBinder binder) {
        this.wrappedBinder = Objects.requireNonNull(binder);
    }

    @Override
    public boolean transact(int code, @NonNull Parcel data, @Nullable Parcel reply, int flags) throws RemoteException {
        // The packing layout depends on Shizuku's checks: with the newer layout the original flags are
        // written into the parcel and the outer call gets 0; otherwise the flags go to the outer
        // call.
        boolean isNewShizuku = !Shizuku.isPreV11() && Shizuku.getVersion() >= 13;
        // The temporary parcel comes from the pool and is recycled in finally, even if the remote
        // call throws.
        Parcel tmpData = Parcel.obtain();
        try {
            tmpData.writeInterfaceToken("moe.shizuku.server.IShizukuService");
            tmpData.writeStrongBinder(wrappedBinder);
            tmpData.writeInt(code);
            if (isNewShizuku)
                tmpData.writeInt(flags);
            // Copies all of the caller's data, from offset 0, after the header.
            tmpData.appendFrom(data, 0, data.dataSize());
            if (isNewShizuku)
                Shizuku.transactRemote(tmpData, reply, 0);
            else
                Shizuku.transactRemote(tmpData, reply, flags);
        } finally {
            tmpData.recycle();
        }
        // Always returns true, whatever Shizuku.transactRemote does with the call.
        return true;
    }

    @Override
    public void dump(@NonNull FileDescriptor fd, @Nullable String[] args) throws RemoteException {
        // This and the remaining methods delegate directly to the wrapped binder without going
        // through Shizuku.
        wrappedBinder.dump(fd, args);
    }

    @Override
    public void shellCommand(@Nullable FileDescriptor in, @Nullable FileDescriptor out, @Nullable FileDescriptor err,
            @NonNull String[] args, @Nullable ShellCallback shellCallback, @NonNull ResultReceiver resultReceiver) throws RemoteException {
        wrappedBinder.shellCommand(in, out, err, args, shellCallback, resultReceiver);
    }

    @Override
    public void dumpAsync(@NonNull FileDescriptor fd, @Nullable String[] args) throws RemoteException {
        wrappedBinder.dumpAsync(fd, args);
    }

    @Nullable
    @Override
    public String getInterfaceDescriptor() throws RemoteException {
        return wrappedBinder.getInterfaceDescriptor();
    }

    @Override
    public boolean isBinderAlive() {
        return wrappedBinder.isBinderAlive();
    }

    @Override
    public void linkToDeath(@NonNull DeathRecipient recipient, int flags) throws RemoteException {
        wrappedBinder.linkToDeath(recipient, flags);
    }

    @Override
    public boolean pingBinder() {
        return wrappedBinder.pingBinder();
    }

    @Nullable
    @Override
    public IInterface queryLocalInterface(@NonNull String descriptor) {
        // Returning null makes standard AIDL asInterface helpers build a proxy that calls
        // transact, so calls are routed through Shizuku rather than answered locally.
        return null;
    }

    @Override
    public boolean unlinkToDeath(@NonNull DeathRecipient recipient, int flags) {
        return wrappedBinder.unlinkToDeath(recipient, flags);
    }

}
