/*
 * Wraps a bound music service so callers can issue playback commands before the connection is up.
 * init binds; until onServiceConnected delivers the proxy, play, seekTo, stop and setCallBack are
 * queued as Runnables in cmds and replayed in order once it arrives. setVolume and isPlaying need
 * a live proxy, so before connection the first does nothing and the second returns false.
 * onDestroy detaches the callback, unbinds and drops the queue.
 */
package com.brivarel.project.conversation.helper

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import com.brivarel.project.ICallbackAidl
import com.brivarel.project.IMusicServiceAidl
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.conversation.music.MusicService
import java.util.concurrent.CopyOnWriteArrayList

class MusicPlayHelper {

    /**
     * Null until onServiceConnected and again after onDestroy; every command checks it to choose
     * between a direct call and queueing.
     */
    private var mIMusicServiceAidl: IMusicServiceAidl? = null
    /**
     * True only when bindService accepted the bind, so onDestroy unbinds at most once per init.
     */
    private var bindResult = false
    private var mConnection: ServiceConnection? = null
    /**
     * Copy-on-write lets the connection callback take commands while other calls keep adding them.
     */
    internal var cmds: MutableList<Runnable> = CopyOnWriteArrayList<Runnable>()

    /**
     * Must run before any command can reach the service; calling it again makes a new connection
     * object and a new bind.
     */
    fun init(context: Context) {

        mConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                mIMusicServiceAidl = IMusicServiceAidl.Stub.asInterface(service)

                // run any cmds received before binding, and those queued while they run
                while (cmds.isNotEmpty()) {
                    // Taking from the head keeps the order in which commands were issued.
                    cmds.removeAt(0).run()
                }
                AppLog.e("MusicPlayHelper:MusicService onServiceConnected")
            }

            override fun onServiceDisconnected(name: ComponentName) {
                AppLog.e("MusicPlayHelper: MusicService onServiceDisconnected")
            }
        }

        // bind to service, creating it if needed
        bindResult = context.bindService(Intent(context, MusicService::class.java), mConnection, Context.BIND_AUTO_CREATE)
    }


    /**
     * Logs, then calls the service at once if connected, otherwise defers; an exception from the
     * direct call is printed, not thrown.
     */
    fun play(uri: String) {
        try {
            AppLog.e("MusicPlayHelper: play")
            if (mIMusicServiceAidl != null) {
                mIMusicServiceAidl!!.play(uri)
            } else {
                // The queued command re-reads the proxy when it runs and catches its own
                // RemoteException, since it runs inside onServiceConnected, outside this try.
                cmds.add(object : Runnable {
                    override fun run() {
                        try {
                            mIMusicServiceAidl?.play(uri)
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                        }

                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Same path as play, but only RemoteException is caught here.
     */
    fun seekTo(position: Int) {
        try {

            if (mIMusicServiceAidl != null) {
                mIMusicServiceAidl!!.seekTo(position)
            } else {
                cmds.add(object : Runnable {
                    override fun run() {
                        try {
                            mIMusicServiceAidl?.seekTo(position)
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                        }

                    }
                })
            }

        } catch (e: RemoteException) {
            AppLog.e(e.toString())
        }

    }

    fun setVolume(left: Float, right: Float) {
        try {
            if (mIMusicServiceAidl != null) {
                mIMusicServiceAidl!!.setVolume(left, right)
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        }

    }

    val isPlaying: Boolean
        get() {
            try {
                if (mIMusicServiceAidl != null) {
                    return mIMusicServiceAidl!!.isPlaying
                }
            } catch (e: RemoteException) {
                e.printStackTrace()
            }

            return false
        }

    fun stop() {
        try {
            if (mIMusicServiceAidl != null) {
                mIMusicServiceAidl!!.stop()
            } else {
                cmds.add(object : Runnable {
                    override fun run() {
                        try {
                            if (mIMusicServiceAidl != null) {
                                mIMusicServiceAidl!!.stop()
                            }
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                        }

                    }
                })
            }

        } catch (e: RemoteException) {
            e.printStackTrace()
        }

    }

    /**
     * Queued like play, so a callback registered early is still handed to the service once it
     * connects.
     */
    fun setCallBack(iCallbackAidl: ICallbackAidl) {
        try {
            if (mIMusicServiceAidl != null) {
                mIMusicServiceAidl!!.setCallBack(iCallbackAidl)
            } else {
                cmds.add(Runnable {
                    try {
                        if (mIMusicServiceAidl != null) {
                            mIMusicServiceAidl!!.setCallBack(iCallbackAidl)
                        }
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                })
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * Unbinds even before the service proxy has arrived; the queue and proxy are cleared, so queued
     * commands never run after this.
     */
    fun onDestroy(context: Context) {
        AppLog.e("MusicPlayHelper onDestroy")
        if (mIMusicServiceAidl != null) {
            // Clears the service-side callback first, while the proxy is still usable.
            mIMusicServiceAidl?.setCallBack(null)
        }
        mConnection?.let {
            if (bindResult) {
                // Reset before unbinding so a second onDestroy does not unbind again.
                bindResult = false
                context.unbindService(it)
            }
        }

        mIMusicServiceAidl = null
        cmds.clear()
    }


}
