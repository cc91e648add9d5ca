package com.zenmeno.tpms.entity;

/**
 * The result of checking a tool reply against the frame that was sent: state is true when header,
 * counter and command word match; pReceiveBuffer then holds the reply's data area, pRequestBuffer
 * the sent frame's data area (null if the sent frame was too short) and requestWordStr the sent
 * command word as hex.
 */
public class AnalysisData {
    public boolean state = false;
    public byte[] pReceiveBuffer = new byte[0];
    public byte[] pRequestBuffer = null;
    public String requestWordStr = "";

    public byte[] getpReceiveBuffer() {
        return pReceiveBuffer;
    }

    public void setpReceiveBuffer(byte[] pReceiveBuffer) {
        this.pReceiveBuffer = pReceiveBuffer;
    }

    public byte[] getpRequestBuffer() {
        return pRequestBuffer;
    }

    public void setpRequestBuffer(byte[] pRequestBuffer) {
        this.pRequestBuffer = pRequestBuffer;
    }
}
