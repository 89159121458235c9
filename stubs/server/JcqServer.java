/*
 * Answers one comma-separated request per connection by scanning users.txt (for login) or rows.txt
 * in the data folder: login returns the matching user's fields after name and password, sj returns
 * whole matching rows, and lsh or zh return distinct column values in first-seen order.
 */
package server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the system's server, which can't be had here: answers one request line a
 * connection with reply lines, then closes, from the plain text files of its data folder.
 * users.txt:  name,password,dwdm1,dwdm2,quanxian,bak,qudm,shidm,sjkNum
 * rows.txt:   lsh,zh,dwdm,the row's data...
 * Requests:   login,name,password -> dwdm1,...,sjkNum (nothing when refused)
 *             lsh,dwdm -> the unit's commission numbers; zh,lsh -> its pile numbers;
 *             sj,lsh,zh -> the pile's raw data rows
 * Run: java stubs/server/JcqServer.java PORT DATA_FOLDER
 */
public class JcqServer extends Thread {
    public final ServerSocket serverSocket;
    private final Path dir;

    public JcqServer(int port, Path dir) throws IOException {
        serverSocket = new ServerSocket(port);
        this.dir = dir;
    }

    public static void main(String[] args) throws IOException {
        new JcqServer(Integer.parseInt(args[0]), Paths.get(args[1])).run();
    }

    @Override
    public void run() {
        while (!serverSocket.isClosed()) {
            try (Socket socket = serverSocket.accept();
                 PrintWriter out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true)) {
                String[] q = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))
                        .readLine().split(",", -1);
                Set<String> answer = new LinkedHashSet<>();
                for (String line : Files.readAllLines(dir.resolve(q[0].equals("login") ? "users.txt" : "rows.txt"))) {
                    String[] f = line.split(",", -1);
                    if (q[0].equals("login") && f[0].equals(q[1]) && f[1].equals(q[2])) {
                        out.println(line.substring(f[0].length() + f[1].length() + 2));
                    } else if (q[0].equals("lsh") && f[2].equals(q[1])) {
                        answer.add(f[0]);
                    } else if (q[0].equals("zh") && f[0].equals(q[1])) {
                        answer.add(f[1]);
                    } else if (q[0].equals("sj") && f[0].equals(q[1]) && f[1].equals(q[2])) {
                        out.println(line);
                    }
                }
                answer.forEach(out::println);
            } catch (IOException | RuntimeException e) {
                System.err.println(e);
            }
        }
    }
}
