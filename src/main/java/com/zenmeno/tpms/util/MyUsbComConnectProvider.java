/*
 * Connects to a USB serial adapter, polls it for reply frames and hands each complete frame to a
 * registered listener. open probes the attached device, opens the driver's first port with the
 * configured parameters and starts run on a 150 ms fixed-rate schedule. write records the command
 * in sendBytes, arms a 65 s reply timeout and sends it. run reads up to 1024 bytes per tick and
 * delivers a chunk that is a whole frame by itself; otherwise it appends the chunk to tempBytes
 * until the buffer forms a frame or a 500 ms timer flushes it. Port reads and tempBytes are
 * guarded by the instance monitor, which write and the request/response read also hold.
 */
package com.zenmeno.tpms.util;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.util.Log;

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;
import com.hoho.android.usbserial.util.SerialInputOutputManager;
import com.sjl.deviceconnector.DeviceContext;
import com.sjl.deviceconnector.device.usb.UsbHelper;
import com.sjl.deviceconnector.entity.SerialPortConfig;
import com.sjl.deviceconnector.provider.BaseConnectProvider;
import com.sjl.deviceconnector.util.LogUtils;
import com.evtavo.baseres.util.CommonUtils;

import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class MyUsbComConnectProvider extends BaseConnectProvider implements Runnable {

    private UsbSerialPort usbSerialPort;
    private SerialInputOutputManager usbIoManager;
    private final SerialPortConfig serialPortConfig;

    private UsbDevice mUsbDevice;

    private OnDataReceivedListener onDataReceivedListener;
    /**
     * Holds the last command passed to write, which is handed to the listener with each frame.
     * checkData needs it longer than 6 bytes, so before the first write every chunk goes into
     * tempBytes and leaves only through the 500 ms flush.
     */
    private byte[] sendBytes = new byte[]{};
    /**
     * Both Handlers use the no-argument constructor, so they bind to the Looper of the thread that
     * constructs this provider, and their timeout callbacks run on that thread rather than on the
     * poll threads.
     */
    private Handler tempTimeoutHandler = new Handler();
    private Runnable tempTimeoutRunnable = new Runnable() {
        @Override
        public void run() {

            Log.e("拼接临时数据超时", "发送数据：" + ByteHexHelper.bytesToHexString(sendBytes));
            Log.e("拼接临时数据超时", "收到数据：" + ByteHexHelper.bytesToHexString(tempBytes));

            // Taking the instance lock keeps this flush from interleaving with run appending a
            // chunk. The buffer is emptied even when nothing is delivered, so the next fragment
            // starts a new group.
            synchronized (MyUsbComConnectProvider.this) {
                if (onDataReceivedListener != null) {
                    if (tempBytes.length > 0) {
                        onDataReceivedListener.onReceived(sendBytes, tempBytes, tempBytes.length);
                    }
                }
                tempBytes = new byte[]{};
            }
        }
    };
    private Handler timeoutHandler = new Handler();
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (onDataReceivedListener != null) {
                onDataReceivedListener.onTimeout();
                //超时后先关闭，再重新打开读取
                synchronized (MyUsbComConnectProvider.this) {
                    // Reopening also cancels the current poll task and schedules a fresh one
                    // through looperRun; this only happens when a listener is registered.
                    close();
                    open();
                }
            }
        }
    };
    private ScheduledFuture readTask;
    private ScheduledExecutorService scheduledExecutorService;
    /**
     * Cleared when a port read throws. The schedule keeps running, but every tick returns at once
     * until write reopens the port and sets the flag again.
     */
    private boolean canRun = true;

    private void clearTempTimeout() {
        tempTimeoutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * run calls this only when tempBytes is empty, so the 500 ms count starts at the first
     * fragment of a group and later fragments do not extend it.
     */
    private void startTempTimeout() {
        clearTempTimeout();
        //两条接收数据的时间差
        tempTimeoutHandler.postDelayed(tempTimeoutRunnable, 500);
    }

    private void clearTimeout() {
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Armed by every write and cleared by close or by any poll that reads at least one byte, even
     * a fragment that is not yet a full frame.
     */
    private void startTimeout() {
        clearTimeout();
        //超过65s未收到响应视为超时
        timeoutHandler.postDelayed(timeoutRunnable, 1000 * 65);
    }

    public MyUsbComConnectProvider(UsbDevice device, SerialPortConfig config) {
        this.mUsbDevice = device;
        this.serialPortConfig = config;
    }

    /**
     * The device is looked up among those attached at construction; if none matches, it is null
     * and open returns -11.
     */
    public MyUsbComConnectProvider(int vendorId, int productId, SerialPortConfig config) {
        this(UsbHelper.getDevice(vendorId, productId), config);
    }

    private byte[] tempBytes = new byte[]{};

    @Override
    public void run() {

        // cancel(true) in looperRun and close interrupts a running tick, and this check lets it
        // stop before touching the port.
        if (Thread.currentThread().isInterrupted()) {
            //如果线程已被打断，停止运行
            return;
        }

        if (!canRun) {
            return;
        }
        try {

            byte[] getBytes = new byte[1024];

            int len;
            // Holding the same monitor as write and the request/response read keeps this 100 ms
            // poll from reading the port in the middle of their exchanges.
            synchronized (this) {
                len = usbSerialPort.read(getBytes, 100);
            }
            // Trims the buffer to the bytes actually read; a zero-length read leaves an empty
            // array and the tick does nothing more.
            getBytes = Arrays.copyOf(getBytes, len);
            if (len > 0) {
                clearTimeout();
                // A chunk that is already a whole frame bypasses tempBytes; anything else is
                // treated as a fragment.
                if (checkData(sendBytes, getBytes)) {
                    if (onDataReceivedListener != null) {
                        onDataReceivedListener.onReceived(sendBytes, getBytes, len);
                    }
                } else {
                    synchronized (this) {
                        if (tempBytes.length == 0) {
                            startTempTimeout();
                        }

                        Log.e("拼接临时数据", "原始数据：" + ByteHexHelper.bytesToHexString(tempBytes));
                        Log.e("拼接临时数据", "待拼接数据：" + ByteHexHelper.bytesToHexString(getBytes));

                        tempBytes = CommonUtils.INSTANCE.concatByteArray(tempBytes, getBytes);

                        Log.e("拼接临时数据", "拼接之后的数据：" + ByteHexHelper.bytesToHexString(tempBytes));

                        // Example: a 265-byte frame (byte[4]=1, byte[5]=2) read as 200 then 65
                        // bytes fails on the first chunk and again with 200 buffered. It passes
                        // once the buffer holds all 265, which cancels the flush timer.
                        if (checkData(sendBytes, tempBytes)) {
                            clearTempTimeout();
                            if (onDataReceivedListener != null) {
                                onDataReceivedListener.onReceived(sendBytes, tempBytes, tempBytes.length);
                            }
                            tempBytes = new byte[]{};
                        }
                    }
                }
            }

        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "串口读取数据异常:" + e);
            if (onDataReceivedListener != null) {
                onDataReceivedListener.onError(e);
            }

            // Later ticks skip reading until a write clears the flag, and the pending reply
            // timeout is cancelled.
            canRun = false;

            e.printStackTrace();
            clearTimeout();
        }
    }

    /**
     * run calls this on each chunk and again on the growing tempBytes; a buffer that runs past the
     * frame end never matches and leaves only through the 500 ms flush.
     */
    private boolean checkData(byte[] sendBytes, byte[] realReceived) {
        // A frame is accepted only if it starts 0x55 0xAA and its total length is 256 * byte[4] +
        // byte[5] + 7; with byte[4]=1 and byte[5]=2 the frame must be 265 bytes, with 0 and 3 it
        // must be 10. The sent bytes only need to be longer than 6.
        boolean isOk = sendBytes.length > 6 && realReceived.length > 6 &&
                ByteHexHelper.byteToHexString(realReceived[0]).equals("55") &&
                ByteHexHelper.byteToHexString(realReceived[1]).equals("aa") &&
                realReceived.length == (256 * ByteHexHelper.byteToInt(realReceived[4]) + ByteHexHelper.byteToInt(realReceived[5])) + 7;
        Log.e("校验收到的数据-发送数据-" + isOk, "十六进制字符串：" + ByteHexHelper.bytesToHexString(sendBytes) + "字节数组：" + Arrays.toString(sendBytes));
        Log.e("校验收到的数据-收到数据-" + isOk, "十六进制字符串：" + ByteHexHelper.bytesToHexString(realReceived) + "字节数组：" + Arrays.toString(realReceived));

        return isOk;
    }

    @Override
    public int open() {
        // A nonzero state leads to building a new connection; with zero, only polling is restarted
        // and that state is returned.
        int state = getState();
        if (state != 0) {
            if (mUsbDevice == null) {
                LogUtils.e("connection failed: device not found");
                return -11;
            }
            // Looks the device up again by vendor and product id, so a replugged adapter is picked
            // up as its new UsbDevice and a detached one yields -11.
            UsbDevice device = UsbHelper.getDevice(mUsbDevice.getVendorId(), mUsbDevice.getProductId());
            if (device == null) {
                LogUtils.e("connection failed: device not found");
                return -11;
            }
            mUsbDevice = device;

            UsbManager usbManager = (UsbManager) DeviceContext.getContext().getSystemService(Context.USB_SERVICE);
            UsbSerialProber defaultProber = UsbSerialProber.getDefaultProber();
            UsbSerialDriver driver = defaultProber.probeDevice(mUsbDevice);
            if (driver == null) {
                LogUtils.e("connection failed: device driver not found");
                return -12;
            } else {
                // Create a new connection and open the port
                UsbDeviceConnection connection = usbManager.openDevice(driver.getDevice());
                // Returns -14 when the device could not be opened and permission is missing, after
                // requesting permission for a later attempt; returns -15 when a connection exists
                // but permission is missing.
                if (connection == null && !usbManager.hasPermission(driver.getDevice())) {
                    // Request permission at open failed
                    LogUtils.e("connection failed: open failed");
                    UsbHelper.getInstance().requestPermission(mUsbDevice);
                    return -14;
                } else if (usbManager.hasPermission(driver.getDevice())) {
                    try {
                        usbSerialPort = driver.getPorts().get(0);
                        usbSerialPort.open(connection);
                        usbSerialPort.setParameters(serialPortConfig.getBaudRate(),
                                serialPortConfig.getDataBits(),
                                serialPortConfig.getStopBits(),
                                serialPortConfig.getParity());
                        // Purging is wrapped separately, so a purge failure does not fail the
                        // whole open.
                        try {
                            usbSerialPort.purgeHwBuffers(true, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        LogUtils.e("connected");
                        mConnectState = true;
                        looperRun();
                        return 0;
                    } catch (Exception e) {
                        LogUtils.e("connection failed", e);
                        close();
                        return -99;
                    }
                } else {
                    LogUtils.e("connection failed: permission denied");
                    return -15;
                }
            }
        }
        looperRun();
        return state;
    }

    private void looperRun() {
        if (readTask != null) {
            readTask.cancel(true);
            try {
                // The 160 ms pause exceeds both the 150 ms period and the 100 ms read timeout,
                // giving a cancelled tick that is mid-read time to finish before the new schedule
                // starts.
                Thread.sleep(160);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (scheduledExecutorService == null) {
            // Created once and kept across close, so each reopen reuses the same pool.
            scheduledExecutorService = Executors.newScheduledThreadPool(8);
        }
        //每150ms读取一次串口数据
        readTask = scheduledExecutorService.scheduleAtFixedRate(this, 0, 150, TimeUnit.MILLISECONDS);
    }

    @Override
    public int read(byte[] buffer, int timeout) {
        return 0;
    }

    @Override
    public synchronized int write(byte[] dataToSend, int waitDelay) {
        int state = getState();
        // Recorded before the state check, so replies are matched against this command even when
        // the send does not happen.
        this.sendBytes = dataToSend;
        if (state == 0) {
            try {
                if (!canRun) {
                    //读取出错后重新打开
                    close();
                    open();
                    canRun = true;
                }
                startTimeout();
                usbSerialPort.write(dataToSend, waitDelay);
            } catch (Exception e) {
                return -99;
            }
            return 0;
        } else {
            // When not connected, the command is dropped and a reconnect is attempted; the
            // original state is returned so the caller can send again.
            close();
            open();
        }
        return state;
    }

    @Override
    public synchronized int read(byte[] dataToSend, byte[] resultBuffers, int waitDelay) {
        int state = getState();
        if (state != 0) {
            return state;
        }
        int writeRet = write(dataToSend, waitDelay);
        if (writeRet == 0) {
            try {
                // This synchronized method holds the lock, so the poll tick waits and this direct
                // read gets the reply first. It returns the byte count, -99 on failure, or the
                // nonzero state or write result.
                return usbSerialPort.read(resultBuffers, waitDelay);
            } catch (Exception e) {
                LogUtils.e("read failed", e);
                return -99;
            }
        }
        return writeRet;
    }

    @Override
    public void close() {
        mConnectState = false;
        if (usbIoManager != null) {
            usbIoManager.stop();
            usbIoManager = null;
        }
        close(usbSerialPort);
        clearTimeout();
        // The executor is not shut down, and the flush timer and tempBytes are left as they are.
        if (readTask != null) {
            readTask.cancel(true);
        }
    }

    public void setOnDataReceivedListener(OnDataReceivedListener onDataReceivedListener) {
        this.onDataReceivedListener = onDataReceivedListener;
    }

    public interface OnDataReceivedListener {
        /**
         * length equals result.length at every call here; the call comes from a poll thread, or
         * from the Handler thread for flushed fragments.
         */
        void onReceived(byte[] send, byte[] result, int length);

        void onTimeout();

        void onError(Exception e);
    }
}
