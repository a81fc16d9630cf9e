/*
 * Process-wide client for a music playback service reached over AIDL. init binds the service; on
 * connection it stores the remote interface, replays every command queued while unbound, then
 * empties the queue. Each command method calls the remote interface directly when bound, and
 * otherwise queues a Runnable that makes the same call later. A remote failure calls init again to
 * rebind. onDestory unbinds and drops the queued commands and the stored context.
 */
package com.brivarel.project.chat.helpers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.brivarel.project.ICallbackAidl;
import com.brivarel.project.IMusicServiceAidl;
import com.brivarel.project.chat.music.MusicService;

import java.util.ArrayList;
import java.util.List;

public enum MusicPlayHelper {

    instance;
    private ServiceConnection mConnection;
    private IMusicServiceAidl mIMusicServiceAidl;
    private Context context;

    public void init(Context context){
        // The previous connection is unbound first, so repeated init calls do not leave an older
        // binding alive.
        if(mConnection!=null && this.context!=null) this.context.unbindService(mConnection);
        this.context = context;
        mConnection=new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Queued Runnables read this field when they run, so it must be assigned before
                // the replay loop below.
                mIMusicServiceAidl = IMusicServiceAidl.Stub.asInterface(service);
                if(!cmds.isEmpty()){
                    for (Runnable r:cmds){
                        r.run();
                    }
                    // Clearing after the replay keeps commands from running a second time on a
                    // later reconnect.
                    cmds.clear();

                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Nulling the interface makes later commands queue until the next
                // onServiceConnected, instead of calling a disconnected binder.
                mIMusicServiceAidl = null;
            }
        };
        // BIND_AUTO_CREATE starts the service if needed. The connection callback arrives
        // asynchronously, so commands issued right after init are queued.
        context.bindService(new Intent(context, MusicService.class), mConnection, Context.BIND_AUTO_CREATE);
    }

    // commands queued until the service is bound
    List<Runnable> cmds=new ArrayList<>();
    /**
     * The URI is passed to the service as is. Unlike the other commands, any exception here, not
     * only RemoteException, leads to the rebind path.
     */
    public void play(final String uri){

        try {
            if(mIMusicServiceAidl!=null) mIMusicServiceAidl.play(uri);
            else{
                cmds.add(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mIMusicServiceAidl.play(uri);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e){
            e.printStackTrace();
            // If onDestory already ran, context is null here and no rebind is attempted.
            if(context!=null) init(context);

        }

    }

    /**
     * Same bound-or-queue pattern as play. A RemoteException rebinds using the stored context.
     */
    public void pause(){
        try {
            if(mIMusicServiceAidl!=null) mIMusicServiceAidl.pause();
            else{
                cmds.add(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mIMusicServiceAidl.pause();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (RemoteException e){
            e.printStackTrace();
            init(context);
        }
    }

    public void resume(){
        try {
            if(mIMusicServiceAidl!=null) mIMusicServiceAidl.resume();
            else{
                cmds.add(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mIMusicServiceAidl.resume();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (RemoteException e){
            e.printStackTrace();
            init(context);
        }
    }

    public void stop(){
        try {
            if(mIMusicServiceAidl!=null) mIMusicServiceAidl.stop();
            else{
                cmds.add(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mIMusicServiceAidl.stop();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (RemoteException e){
            e.printStackTrace();
            init(context);
        }
    }

    public void setCallBack(final ICallbackAidl iCallbackAidl){
        try {
            if(mIMusicServiceAidl!=null) mIMusicServiceAidl.setCallBack(iCallbackAidl);
            else{
                cmds.add(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mIMusicServiceAidl.setCallBack(iCallbackAidl);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (RemoteException e){
            e.printStackTrace();
            init(context);
        }
    }

    /**
     * Unbinds any pending or completed connection; clearing the context means later commands cannot
     * rebind.
     */
    public void onDestory(Context context){
        // Unbinding uses the context passed here, not the stored one, so callers pass the context
        // the service was bound with.
        if(mConnection!=null) context.unbindService(mConnection);
        mConnection=null;
        cmds.clear();
        this.context=null;

    }
}
