/*
 * Links the phone app to a connected wearable app through HiWear peer-to-peer messaging. The chain
 * runs checkAvailableDevices, then checkPermission, then requestPermissions at most once, then
 * initDevice, which creates the P2pClient and calls registerListener. Once registered, the
 * receiver answers each ping string from the watch by sending the saved city list as JSON, with
 * replies limited to one per three seconds. The device, client and permission flag are shared by
 * the callbacks. The flag is also kept in preferences, so the single permission request lasts
 * across restarts.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.wearengine.HiWear;
import com.huawei.wearengine.auth.AuthCallback;
import com.huawei.wearengine.auth.Permission;
import com.huawei.wearengine.device.Device;
import com.huawei.wearengine.p2p.Message;
import com.huawei.wearengine.p2p.P2pClient;
import com.huawei.wearengine.p2p.PingCallback;
import com.huawei.wearengine.p2p.Receiver;
import com.huawei.wearengine.p2p.SendCallback;
import com.module.main.weather.app.MainApp;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PhoneP2pClientManager {
    public static final String TAG = "PhoneP2pClientManager";

    /**
     * initDevice sets these on the P2pClient so that messages are exchanged with that specific
     * peer app.
     */
    public static final String PEER_PACKAGE = "com.pelvivel.jk.hos.weather";
    public static final String PEER_FINGERPRINT = "com.pelvivel.jk.hos.weather_BKtd8yvgjoWZBWduirropOatCsTaLYr/2cDnXbkPjdoUGr9hJCvDbpZzBO8h9vLViS/XXFyUqMtq9ZypUlWfYmg=";


    /**
     * Preference key that records whether the permission dialog was ever shown.
     */
    public final String permissionKey = "grant_permission_key";
    /**
     * The exact text the watch must send to get a reply. Because it is a constant variable, the
     * receiver's switch can use it as a case label.
     */
    public final String pingMessage = "1A1B1C1D1E";

    public static volatile PhoneP2pClientManager instance;
    public Context context;
    public Receiver receiver;

    public boolean hasRequestedPermission = false;
    public Device device = null;
    public P2pClient p2pClient;
    /**
     * Time in milliseconds of the last ping that got a reply. It is 0 until the first reply, and
     * it is static, so every instance shares it.
     */
    public static long lastReceiveTime;

    public static long getLastReceiveTime() {
        return lastReceiveTime;
    }

    public static long setLastReceiveTime(long lastReceiveTime) {
        PhoneP2pClientManager.lastReceiveTime = lastReceiveTime;
        return lastReceiveTime;
    }

    /**
     * These static accessors read and write the instance fields. The setters return the value they
     * stored.
     */
    public static boolean hasRequestedPermissionOf(final PhoneP2pClientManager manager) {
        return manager.hasRequestedPermission;
    }

    public static boolean setHasRequestedPermission(final PhoneP2pClientManager manager, boolean hasRequested) {
        manager.hasRequestedPermission = hasRequested;
        return hasRequested;
    }

    public static Device getDevice(PhoneP2pClientManager manager) {
        return manager.device;
    }

    public static Device setDevice(final PhoneP2pClientManager manager, Device device) {
        manager.device = device;
        return device;
    }

    public static P2pClient getP2pClient(final PhoneP2pClientManager manager) {
        return manager.p2pClient;
    }

    public static P2pClient setP2pClient(final PhoneP2pClientManager manager, P2pClient p2pClient) {
        manager.p2pClient = p2pClient;
        return p2pClient;
    }

    public static Context getContext(final PhoneP2pClientManager manager) {
        return manager.context;
    }

    /**
     * 获取 Ping 机制管理器实例。<code>PhoneP2pClientManager</code>有单一的实例句柄。
     *
     * @return <code>PhoneP2pClientManager</code>的唯一实例
     */
    public static PhoneP2pClientManager getInstance() {
        // Lazy singleton built with MainApp's context, using double-checked locking on a volatile
        // field.
        if (instance == null) {
            synchronized(PhoneP2pClientManager.class) {
                if (instance == null) {
                    instance = new PhoneP2pClientManager(MainApp.getContext());
                }
            }
        }
        return instance;
    }

    /**
     * 构造函数
     *
     * @param context 传入上下文
     */
    public PhoneP2pClientManager(Context context) {
        receiver = new Receiver() {
            @Override
            public void onReceiveMessage(Message message) {
                Log.w(TAG, "->onReceiveMessage()");
                // Decodes the payload with the platform default charset, while sendMsg encodes its
                // payload as UTF-8.
                String messageContent = new String(message.getData());
                LogUtils.print(TAG, "->onReceiveMessage()->接收到手表端发来的消息:" + messageContent);
                if (TextUtils.isEmpty(messageContent)){
                    return;
                }
                switch (messageContent) {
                    case pingMessage:
                        long currTime = System.currentTimeMillis();
                        long diffTimeMillis = currTime - getLastReceiveTime();
                        Log.w(TAG, "->onReceiveMessage()->diffTimeMillis:" + diffTimeMillis);
                        // The throttle counts from the last reply, not from the last ping. For
                        // example, a reply at 10,000 and a ping at 11,500 give a difference of
                        // 1,500, so that ping is dropped and the stored time stays 10,000. The
                        // first ping compares against 0 and always replies, and a zero or negative
                        // difference also replies.
                        if (diffTimeMillis > 0 && diffTimeMillis < 3000) {
                            Log.w(TAG, "->onReceiveMessage()->3秒内频繁接收到，不发送");
                            return;
                        }
                        setLastReceiveTime(currTime);
                        sendMsg();
                        break;
                    default:
                        break;
                }
            }
        };
        this.context = context;
        // Loads the persisted flag so a request made in an earlier run is not repeated.
        hasRequestedPermission = PreferenceHelper.getInstance().getBoolean(permissionKey, false);
    }

    /**
     * 请求支持鸿蒙交互的穿戴设备并进行Push
     */
    public void checkAvailableDevices() {
        Log.d(TAG, "->checkAvailableDevices()");
        if (context == null){
            return;
        }
        HiWear.getDeviceClient(context).hasAvailableDevices()
                .addOnSuccessListener(new OnSuccessListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        // Only a true result moves on to the permission check. A false result or a
                        // failure just logs and stops.
                        if (result) {
                            Log.d(TAG, "exist available device");
                            checkPermission();
                        } else {
                            Log.d(TAG, "no available device");
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        Log.d(TAG, "requestAvailableDevices failed()->Exception:" + exception.getMessage());
                    }
                });
    }

    /**
     * 检查、申请权限
     */
    public void checkPermission() {
        Log.d(TAG, "->checkPermission()");
        HiWear.getAuthClient(context).checkPermission(Permission.DEVICE_MANAGER)
                .addOnSuccessListener(new OnSuccessListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        Log.d(TAG, "->checkPermission()->onSuccess()->granted:" + aBoolean + ",hasRequestOnceGrantPermission:" + hasRequestedPermissionOf(PhoneP2pClientManager.this));
                        // Granted leads to initDevice. Not granted leads to requestPermissions
                        // only if no request was ever made, and otherwise nothing happens. A
                        // failed check is ignored.
                        if (aBoolean) {
                            initDevice();
                        } else {
                            if (hasRequestedPermissionOf(PhoneP2pClientManager.this)) {
                                Log.d(TAG, "->checkPermission()->onSuccess()->已经请求过一次授权操作，不再请求");
                            } else {
                                Log.d(TAG, "->checkPermission()->onSuccess()->从未请求过授权操作，请求授权");
                                requestPermissions();
                            }
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                    }
                });
    }

    /**
     * 初始化Device信息
     */
    public void initDevice() {
        Log.d(TAG, "->initDevice()");
        if (context == null) {
            return;
        }

        HiWear.getDeviceClient(context).getBondedDevices()
                .addOnSuccessListener(new OnSuccessListener<List<Device>>() {
                    @Override
                    public void onSuccess(List<Device> devices) {
                        if (devices != null) {
                            Log.d(TAG, "->initDevice()->onSuccess()->devices.size:" + devices.size());
                            // Every connected device overwrites the field, so the last connected
                            // one in the list wins. If none are connected, the field keeps its
                            // earlier value, possibly null, and the client is still created and
                            // registered.
                            for (Device device : devices) {
                                if (device.isConnected()) {
                                    setDevice(PhoneP2pClientManager.this,device);
                                    Log.d(TAG, getDevice(PhoneP2pClientManager.this).getName());
                                }
                            }

                            // The client is built from the application context and pointed at the
                            // peer package and fingerprint before the receiver is registered.
                            setP2pClient(PhoneP2pClientManager.this, HiWear.getP2pClient(getContext(PhoneP2pClientManager.this).getApplicationContext()));
                            getP2pClient(PhoneP2pClientManager.this).setPeerPkgName(PEER_PACKAGE);
                            getP2pClient(PhoneP2pClientManager.this).setPeerFingerPrint(PEER_FINGERPRINT);

                            registerListener();
                        } else {
                            Log.d(TAG, "->initDevice()->onSuccess()->device is null");
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.d(TAG, "initDevice()->failed" + e.getMessage());
            }
        });
    }

    /**
     * ping设备
     */
    public void pingDevice() {
        Log.d(TAG, "->pingDevice()");
        // The device is set only in initDevice, just before p2pClient is set there, so a non-null
        // device here means the client also exists.
        if (device == null) {
            Log.d(TAG, "checkedDevice is null");
            return;
        }
        p2pClient.ping(device, new PingCallback() {
            @Override
            public void onPingResult(int errorCode) {
                Log.d(TAG, "PingCallback onPingResult: " + errorCode);
            }
        }).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.d(TAG, "Ping " + getDevice(PhoneP2pClientManager.this).getName() + "'s " + PEER_PACKAGE + " success!"  + System.lineSeparator());
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.d(TAG, "Ping " + getDevice(PhoneP2pClientManager.this).getName() + "'s " + PEER_PACKAGE + " error: " + e + System.lineSeparator());
            }
        });
    }

    /**
     * 注册监听
     */
    public void registerListener() {
        Log.d(TAG, "->registerListener()->进入");
        if (context == null){
            return;
        }
        Log.d(TAG, "->registerListener()->准备注册");
        // Registers the receiver through a client obtained from the context rather than the stored
        // p2pClient. Synchronous errors are caught and logged.
        try {
            // Register a receiver to receive messages sent by the corresponding app on the watch end.
            HiWear.getP2pClient(context).registerReceiver(device, receiver)
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception exception) {
                            Log.e(TAG, "->registerListener()->onFailure()->Exception:" + exception.getMessage());
                        }
                    }).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    Log.d(TAG, "->registerListener()->onSuccess()");
                }
            });
        } catch (Exception e1) {
            Log.e(TAG, "->registerListener()->Exception: " + e1.getMessage());
            e1.printStackTrace();
        }
    }

    /**
     * 取消注册监听
     */
    public void unregisterReceiver() {
        Log.d(TAG, "->unregisterReceiver");
        if (context == null){
            return;
        }
        try {
            // Passes the same receiver object that registerListener registered.
            HiWear.getP2pClient(context).unregisterReceiver(receiver);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 发送消息
     */
    public void sendMsg() {
        Log.d(TAG, "->sendMsg() ");
        // A null device is only logged and the method goes on. pingDevice then returns early, and
        // the later check stops the send.
        if (device == null) {
            Log.d(TAG, "->sendMsg(),不能发送");
        }
        pingDevice();
        String sendMessageContent = null;
        // Collections.sort reorders the list returned by CityManager in place and needs its
        // elements to be Comparable. A null list leaves the content null, and the method then
        // returns without sending.
        List saveCityList = CityManager.getInstance().getCityList();
        if (saveCityList!=null){
            Collections.sort(saveCityList);
            sendMessageContent = JsonUtils.toJson(saveCityList);
        }
        LogUtils.log(TAG, "->sendMsg()->sendMessageContent:" + sendMessageContent);
        if (TextUtils.isEmpty(sendMessageContent)) {
            Log.d(TAG, "->sendMsg()->无内容需要发送");
            return;
        }
        Message.Builder builder = new Message.Builder();
        // Encoded as UTF-8 bytes as the message payload.
        builder.setPayload(sendMessageContent.getBytes(Charset.forName("UTF-8")));
        Message message = builder.build();
        SendCallback sendCallback = new SendCallback() {
            @Override
            public void onSendResult(int resultCode) {
                Log.d(TAG, "->sendMsg()->onSendResult()->resultCode:" + resultCode);
            }

            @Override
            public void onSendProgress(long progress) {
                Log.d(TAG, "->sendMsg()->onSendProgress()->progress: " + progress);
            }
        };
        // The message is sent only with a known device. The result arrives through the callback
        // and the task listeners, both of which only log.
        if (device != null && message != null) {
            p2pClient.send(device, message, sendCallback).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    Log.d(TAG, "->sendMsg()->onSuccess()");
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception exception) {
                    Log.e(TAG, "->sendMsg()->onFailure()->Exception:" + exception.toString());
                }
            });
        } else {
            Log.d(TAG, "->sendMsg()->无需发送");
        }
    }

    /**
     * 请求授权
     */
    public void requestPermissions() {
        // Asks for DEVICE_MANAGER and NOTIFY in one dialog, and does nothing when context is null.
        Log.d(TAG, "->requestPermissions()");
        if (context == null){
            return;
        }
        // Both onOk and onCancel persist the key, so a cancel also uses up the single request.
        // Both also set the in-memory flag, so the current session sees the request as made.
        // Both continue to initDevice.
        HiWear.getAuthClient(context).requestPermission(new AuthCallback() {
            @Override
            public void onOk(Permission[] permissions) {
                Log.d(TAG, "requestPermissions()->get both AuthClient onOk");
                Log.d(TAG, Arrays.toString(permissions));
                setHasRequestedPermission(PhoneP2pClientManager.this, true);
                PreferenceHelper.getInstance().putBoolean(permissionKey, true);
                initDevice();
            }

            @Override
            public void onCancel() {
                Log.e(TAG, "requestPermissions()->get both AuthClient onCancel");
                setHasRequestedPermission(PhoneP2pClientManager.this, true);
                PreferenceHelper.getInstance().putBoolean(permissionKey, true);
                initDevice();

            }
        }, Permission.DEVICE_MANAGER, Permission.NOTIFY);
    }

}
