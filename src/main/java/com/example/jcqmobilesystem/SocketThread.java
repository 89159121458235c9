/*
 * Opens one TCP connection from a host and port given as strings, then wraps that socket's streams
 * in reader, writer or data-input objects on request. SocketStart must run before any getter,
 * because each getter reads the socket it creates. Connect failures are logged and not thrown, so
 * callers learn the outcome from isConnected. AllClose closes the socket and the reader and writer
 * it kept, and nulls those fields.
 */
package com.example.jcqmobilesystem;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class SocketThread
{
    private String ip;
    private String port;
    private InetSocketAddress isa;
    private Socket socket;
    private BufferedReader mBufferedReader;
    private PrintWriter mPrintWriter;
    private DataInputStream dataInput;

    public void SocketStart(String ip,String port){
        this.ip=ip;
        this.port=port;
        socket=new Socket();
        Log.e(getClass().getName(),"port is: "+this.port+"  ,ip is "+this.ip);
        // Integer.parseInt and the InetSocketAddress constructor run outside the try, so a
        // non-numeric or out-of-range port propagates to the caller.
        isa = new InetSocketAddress(this.ip, Integer.parseInt(this.port));
        try {
            Log.e(getClass().getName(),"连接");
            // The timeout is 5*1000 = 5000 ms. SocketTimeoutException is caught before IOException
            // because it is a subclass, and the reverse order would not compile.
            socket.connect(isa,5*1000);
            System.out.println("连接成功"+socket);
            Log.e(getClass().getName(),"连接成功");
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            System.out.println("连接超时"+e.toString());
            Log.e(getClass().getName(),"连接超时"+e.toString());
        }catch (IOException e) {
            e.printStackTrace();
            System.out.println("连接失败"+e.toString());
            Log.e(getClass().getName(),"连接失败"+e.toString());
        }catch (NullPointerException e) {
            e.printStackTrace();
            System.out.println("连接失败"+e.toString());
            Log.e(getClass().getName(),"连接失败"+e.toString());
        }
    }

    public BufferedReader getBufferedReader() throws IOException{
        // Each call builds a new reader, and only the latest one is kept for AllClose.
        mBufferedReader=new BufferedReader(new InputStreamReader(socket.getInputStream()));
        return mBufferedReader;
    }

    public PrintWriter getPrintWriter() throws IOException{
        mPrintWriter=new PrintWriter(socket.getOutputStream(),true);
        return mPrintWriter;
    }

    /**
     * If getting the stream fails, the exception is thrown on to the caller.
     */
    public DataInputStream getDataInputStream() throws IOException{
        dataInput = new DataInputStream(socket.getInputStream());
        return dataInput;
    }

    public Socket getSocket(){
        return socket;
    }

    public void setIP(String ip){
        this.ip=ip;
    }

    public void setPort(String port){
        this.port=port;
    }

    /**
     * Stays true after a successful connect even if the peer later closes. After a failed connect
     * or AllClose it returns false.
     */
    public boolean isConnected(){
        if(socket!=null){
            return socket.isConnected();
        }else
            return false;
    }

    public void AllClose() throws IOException{
        if(socket!=null){
            // Closing the socket also closes its streams, so the wrapper closes that follow have
            // no stream of their own to flush.
            socket.close();
            socket=null;
        }
        if(mBufferedReader!=null){
            mBufferedReader.close();
            mBufferedReader=null;
        }
        if(mPrintWriter!=null){
            mPrintWriter.close();
            mPrintWriter=null;
        }
    }

}
