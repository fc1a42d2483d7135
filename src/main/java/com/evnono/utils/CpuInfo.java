/*
 * Builds a CPU description from kernel files. getMaxFrequencies reads each core's
 * cpuinfo_max_freq, getCpuCoresLayoutAsString groups the cores by that value, and getCpuInfo joins
 * the core count, the layout and the raw /proc/cpuinfo text. Every file goes through read, so an
 * unreadable file drops only its own part instead of throwing.
 */
package com.evnono.utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;

/**
 * Describes the CPU: its cores and their maximum frequencies (big.LITTLE clustering), read from /proc and /sys.
 */
public final class CpuInfo {
    private CpuInfo() {
    }

    /**
     * Null means the file is missing, unreadable or denied. The trim lets Long.parseLong accept a
     * value that ends in a newline.
     */
    private static String read(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8).trim();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /** Maximum frequency in kHz per core, by core index; cores whose frequency is unknown are left out. */
    private static Map<Integer, Long> getMaxFrequencies() {
        TreeMap<Integer, Long> result = new TreeMap<>();
        int cores = Runtime.getRuntime().availableProcessors();
        for (int i = 0; i < cores; i++) {
            String value = read("/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq");
            if (value != null) {
                try {
                    // Values are in kHz; a non-numeric value leaves its core out, just like a
                    // missing file.
                    result.put(i, Long.parseLong(value));
                } catch (NumberFormatException e) {
                    // skip
                }
            }
        }
        return result;
    }

    /** The number of cores, the ABI and the contents of /proc/cpuinfo when readable. */
    public static String getCpuInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("Cores: ").append(Runtime.getRuntime().availableProcessors());
        sb.append(", layout: ").append(getCpuCoresLayoutAsString());
        String procCpuInfo = read("/proc/cpuinfo");
        if (procCpuInfo != null) {
            sb.append('\n').append(procCpuInfo);
        }
        return sb.toString();
    }

    /**
     * The cores grouped by maximum frequency, e.g. "4x1800MHz+4x2400MHz"; the core count alone when the
     * frequencies are unknown.
     */
    public static String getCpuCoresLayoutAsString() {
        Map<Integer, Long> frequencies = getMaxFrequencies();
        if (frequencies.isEmpty()) {
            // For example, eight cores with no readable frequency give "8x?". Once any core is
            // readable, the unreadable ones are simply left out of the layout.
            return Runtime.getRuntime().availableProcessors() + "x?";
        }
        // Keyed by frequency, so clusters print slowest first. Two cores at 2000000 kHz and four
        // at 1400000 give "4x1400MHz+2x2000MHz".
        TreeMap<Long, Integer> clusters = new TreeMap<>();
        for (long frequency : frequencies.values()) {
            clusters.merge(frequency, 1, Integer::sum);
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Long, Integer> cluster : clusters.entrySet()) {
            if (sb.length() > 0) {
                sb.append('+');
            }
            // Integer division truncates: 1804800 kHz prints as 1804MHz. Two frequencies within
            // the same MHz print as separate clusters with the same label.
            sb.append(cluster.getValue()).append('x').append(cluster.getKey() / 1000).append("MHz");
        }
        return sb.toString();
    }
}
