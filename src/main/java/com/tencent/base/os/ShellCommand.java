/*
 * Runs a command on a Runner thread and waits up to a timeout for it, returning the process's
 * stdout. The runner starts the process, drains stdout and stderr on two OutputReader threads,
 * waits for the exit, then waits up to a separate reading timeout for the stdout reader before
 * taking its text. The result is null if the command fails, is interrupted, or outlasts a wait.
 */
package com.tencent.base.os;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Running shell commands that output to stdout
 */
public class ShellCommand extends Thread {

    public static String runCommand(String command, long timeout) {
        // Uses a 1000 ms reading timeout.
        return runCommand(command, timeout, 1000);
    }

    public static String runCommand(String command, long timeout, long readingTimeout) {
        Runner runner = new Runner(command, readingTimeout);
        runner.start();

        // wait for it
        try {
            // A timeout of 0 waits with no limit, as Thread.join defines.
            runner.join(timeout);
        } catch (InterruptedException e) {
            // do nothing
        }

        // if it is still running after we pulled thru, interrupt it
        if (runner.isAlive()) {
            // If the runner is still in waitFor, the interrupt ends it with MIN_VALUE and output
            // stays null; the output is read at once, so a command still running after the timeout
            // yields null, for example a hang with timeout 3000 returns null after about 3 s.
            runner.interrupt();
        }
        
        return runner.getOutput();
    }

    public static class Runner extends Thread {
        private String command = null;
        private Integer exitCode = 0;
        /**
         * Milliseconds to wait for the stdout reader after the process exits.
         */
        private long timeout = 1000;
        private String output = null;

        public Runner(String command, long readingTimeout) {
            setCommand(command);
            setTimeout(readingTimeout);
        }

        @Override
        public void run() {
            Process process = null;
            try {
                // Runtime.exec(String) splits the command on whitespace and starts it directly, so
                // shell quoting, pipes and redirects are not interpreted.
                process = Runtime.getRuntime().exec(getCommand());
                
                // Both stdout and stderr are drained while the process runs; only stdout is kept.
                OutputReader reader = new OutputReader(process.getInputStream());
                reader.start();
                // Draining stderr as well keeps a filled pipe from stalling the process before
                // waitFor can return.
                OutputReader errReader = new OutputReader(process.getErrorStream());
                errReader.start();
                
                int retValue = process.waitFor();
                
                // wait for reader up to the reading timeout
                try {
                    reader.join(timeout);
                } catch (InterruptedException e) {
                    // do nothing
                }
                
                // if it is still running after we pulled thru, interrupt it
                if (reader.isAlive()) {
                    // A reader still alive here has not stored its text yet, so the output taken
                    // below is normally null.
                    reader.interrupt();
                }
                
                setOutput(reader.getOutput());
                
                setExitCode(retValue);
            } catch (IOException e) {
                // Exec or stream failures are marked with MAX_VALUE and leave output null.
                setExitCode(Integer.MAX_VALUE);
            } catch (InterruptedException e) {
                setExitCode(Integer.MIN_VALUE);
            } finally {
                // Destroyed on every path, after any output has been taken.
                if (process != null) {
                    process.destroy();
                }
            }
        }

        public String getCommand() {
            return command;
        }

        public void setCommand(String command) {
            this.command = command;
        }

        public void setExitCode(Integer exitCode) {
            this.exitCode = exitCode;
        }

        public String getOutput() {
            return output;
        }

        public void setOutput(String output) {
            this.output = output;
        }
        
        public void setTimeout(long timeout) {
            this.timeout = timeout;
        }
    }

    /**
     * Reads all lines of the given stream
     */
    public static class OutputReader extends Thread {
        private InputStream input = null;
        private String output;

        public OutputReader(InputStream input) {
            this.setInput(input);
        }

        @Override
        public void run() {
            BufferedReader reader = null;
            StringBuilder strBuilder = new StringBuilder();
            
            try {
                String line;
                
                reader = new BufferedReader(new InputStreamReader(input));
                
                while ((line = reader.readLine()) != null) {
                    // Lines are joined without separators, so lines a and b become ab.
                    strBuilder.append(line);
                }
                
                reader.close();

                this.setOutput(strBuilder.toString());
            } catch (Exception e) {
                // Any read error discards the partial text and yields null.
                this.setOutput(null);
            } finally {
                if (reader != null) {
                    try
                    {
                        reader.close();
                    }
                    catch (IOException e)
                    {
                    }
                }
            }
        }

        public void setInput(InputStream input) {
            this.input = input;
        }

        public String getOutput() {
            return output;
        }

        public void setOutput(String output) {
            this.output = output;
        }
    }
}
