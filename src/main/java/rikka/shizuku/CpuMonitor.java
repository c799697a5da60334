package rikka.shizuku;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * CPU figures read from /proc and /sys: total usage (%), core count, each core's frequency and
 * cluster, and the CPU temperature, which is sent to the registered listeners on every refresh.
 * While listeners are registered it refreshes itself every two seconds. Values the system does
 * not let the app read come out as 0.
 */
public class CpuMonitor {
    private static final long INTERVAL = 2000;
    private static CpuMonitor instance;

    private final List<CpuTempListener> listeners = new ArrayList<>();
    /**
     * Ticks run on the main thread, so listeners are called there.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            refresh();
            // Rescheduling stops once no listener is left.
            if (!listeners.isEmpty()) {
                handler.postDelayed(this, INTERVAL);
            }
        }
    };
    private long lastTotal;
    private long lastIdle;
    private float cpuUsage;
    private double cpuTemp;

    /** Gets the CPU temperature (°C) after each refresh. */
    public interface CpuTempListener {
        void onCpuTempChanged(double temp);
    }

    public static synchronized CpuMonitor getInstance() {
        if (instance == null) {
            instance = new CpuMonitor();
        }
        return instance;
    }

    /** Registers a listener; the first one starts the periodic refresh. */
    public void registerListener(CpuTempListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        // Only the first listener posts tick, so only one chain of ticks runs.
        if (listeners.size() == 1) {
            handler.post(tick);
        }
    }

    /** Unregisters a listener; the periodic refresh stops with the last one. */
    public void unregisterListener(CpuTempListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            handler.removeCallbacks(tick);
        }
    }

    /** CPU usage in percent between the last two refreshes. */
    public float getCpuUsage() {
        return cpuUsage;
    }

    /** Reads usage and temperature again and tells the listeners the temperature. */
    public void refresh() {
        readUsage();
        cpuTemp = readTemperature();
        // The loop goes over a copy, so a listener may unregister during its callback.
        for (CpuTempListener listener : new ArrayList<>(listeners)) {
            listener.onCpuTempChanged(cpuTemp);
        }
    }

    public int getCoreCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    /** Current frequency of a core in Hz. */
    public long getCoreFrequency(int core) {
        // scaling_cur_freq is in kHz, so it is multiplied by 1000 to give Hz; an unreadable file
        // gives 0.
        return readLong("/sys/devices/system/cpu/cpu" + core + "/cpufreq/scaling_cur_freq") * 1000;
    }

    /** 大核, 中核 or 小核 by the core's top frequency among all cores; empty if unknown. */
    public String getCoreLabel(int core) {
        long max = readLong("/sys/devices/system/cpu/cpu" + core + "/cpufreq/cpuinfo_max_freq");
        if (max <= 0) {
            return "";
        }
        long highest = 0;
        long lowest = Long.MAX_VALUE;
        // Cores whose top frequency cannot be read are left out of highest and lowest.
        for (int i = 0; i < getCoreCount(); i++) {
            long value = readLong("/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq");
            if (value > 0) {
                highest = Math.max(highest, value);
                lowest = Math.min(lowest, value);
            }
        }
        // When every core shares one top frequency, highest equals lowest and every core is
        // labelled 小核.
        if (max == highest && highest != lowest) {
            return "大核";
        } else if (max == lowest) {
            return "小核";
        }
        return "中核";
    }

    private void readUsage() {
        String line = readLine("/proc/stat");
        if (line == null || !line.startsWith("cpu ")) {
            cpuUsage = 0;
            return;
        }
        String[] parts = line.trim().split("\\s+");
        long total = 0;
        long idle = 0;
        // The fields after "cpu" are user, nice, system, idle, iowait and so on; indexes 4 and 5
        // (idle and iowait) count as idle.
        for (int i = 1; i < parts.length; i++) {
            try {
                long value = Long.parseLong(parts[i]);
                total += value;
                if (i == 4 || i == 5) {
                    idle += value;
                }
            } catch (NumberFormatException ignored) {
            }
        }
        long totalDiff = total - lastTotal;
        long idleDiff = idle - lastIdle;
        // The first reading only stores the totals, and usage stays at its old value. Example:
        // total +200 and idle +150 gives 50 / 200 = 25%.
        if (lastTotal != 0 && totalDiff > 0) {
            cpuUsage = (float) (totalDiff - idleDiff) * 100 / totalDiff;
        }
        lastTotal = total;
        lastIdle = idle;
    }

    /** The first thermal zone of the CPU, in °C (millidegrees are scaled down). */
    private double readTemperature() {
        File[] zones = new File("/sys/class/thermal").listFiles();
        if (zones == null) {
            return 0;
        }
        double fallback = 0;
        for (File zone : zones) {
            if (!zone.getName().startsWith("thermal_zone")) {
                continue;
            }
            long value = readLong(zone.getPath() + "/temp");
            if (value <= 0) {
                continue;
            }
            // Values above 1000 are taken as millidegrees: 45000 gives 45.0.
            double temp = value > 1000 ? value / 1000d : value;
            String type = readLine(zone.getPath() + "/type");
            // A zone whose type contains "cpu" wins at once; otherwise the first readable zone in
            // listFiles order, which is unsorted, is used.
            if (type != null && type.toLowerCase().contains("cpu")) {
                return temp;
            }
            if (fallback == 0) {
                fallback = temp;
            }
        }
        return fallback;
    }

    private static long readLong(String path) {
        String line = readLine(path);
        if (line == null) {
            return 0;
        }
        try {
            return Long.parseLong(line.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String readLine(String path) {
        // Only the first line is read; try-with-resources closes the reader.
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            return reader.readLine();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
