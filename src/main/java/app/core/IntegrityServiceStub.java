/*
 * Binder stub for the integrity service. Subclasses implement zzc, which takes a request bundle
 * and a callback.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public abstract class IntegrityServiceStub extends BinderStub implements IIntegrityService {
   public static IIntegrityService asInterface(IBinder binder) {
      if (binder == null) {
         return null;
      } else {
         IInterface localInterface = binder.queryLocalInterface("com.google.android.play.core.integrity.protocol.IIntegrityService");
         // Within the same process, the binder answers with its own local object and no proxy is
         // made. Otherwise, calls go through IntegrityServiceProxy.
         if (localInterface instanceof IIntegrityService) {
            return (IIntegrityService)localInterface;
         } else {
            return new IntegrityServiceProxy(binder);
         }
      }
   }

   @Override
   public abstract void zzc(Bundle request, IntegrityCallback callback) throws RemoteException;
}
