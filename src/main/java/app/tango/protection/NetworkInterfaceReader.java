/*
 * Collects every network interface's display name, its addresses as strings and its MTU into model
 * objects. Calls enter through interfaces(), which passes through dispatch to listInterfaces. The
 * static seed and seedB fields are rewritten by small additions at each step alongside the
 * collection. Any throwable, checked or not, leaves through rethrow unchanged.
 */
package app.tango.protection;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;

final class NetworkInterfaceReader
{
    private static int seed = 1;
    private static int seedB;

    /**
     * Every argument is ignored, including the three ints passed by interfaces().
     */
    public static Object dispatch(Object[] args, int first, int second, int timestamp) {
        return listInterfaces(args);
    }

    private static Object listInterfaces(Object[] args) {
        try {
            int parity = 2 % 2;
            Collection collection = new ArrayList<>();
            Enumeration<NetworkInterface> networkInterfaces;
            try {
                // If this call throws NullPointerException, an empty collection is returned
                // instead of an error.
                networkInterfaces = NetworkInterface.getNetworkInterfaces();
            } catch (NullPointerException e) {
                return collection;
            }
            int current = seed;
            // (a | b) << 1 minus (a ^ b) equals a + b, so this adds 0x19. From seed 1 it gives 26,
            // and seedB becomes 26.
            int next = ((current | 0x19) << 1) - (current ^ 0x19);
            seedB = next % 128;
            int nextParity = next % 2;
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                com.welrorel.protection.functional.setContentView name = com.welrorel.protection.functional.setContentView.Protection(networkInterface.getDisplayName());
                Collection<String> addresses = new ArrayList<>();
                Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                int currentB = seedB;
                // The same identity adds 0x13 to seedB, and the result modulo 128 goes into seed.
                int step = ((currentB | 0x13) << 1) - (currentB ^ 0x13);
                seed = step % 128;
                int stepParity = step % 2;
                while (inetAddresses.hasMoreElements()) {
                    int value = seed;
                    int low = value & 0xf;
                    // The expression works out to value + 15. For value 45, low is 13, the masked
                    // part is 34, and 34 + 27 - 1 gives 60.
                    int mixed = ((value | 0xf) & ~low) - ~(low << 1) - 1;
                    seedB = mixed % 128;
                    if (mixed % 2 != 0) {
                        addresses.add(String.valueOf(inetAddresses.nextElement()));
                        int fault = 38 / 0;
                    } else {
                        // String.valueOf uses InetAddress.toString, the host name and literal
                        // address joined by a slash.
                        addresses.add(String.valueOf(inetAddresses.nextElement()));
                    }
                    int valueB = seedB;
                    int flipped = valueB & ~0x73 | ~valueB & 0x73;
                    int carry = -(-((valueB & 0x73) << 1));
                    // flipped is valueB ^ 0x73 and carry is the shared bits shifted left, so their
                    // carry-add sum is valueB + 0x73.
                    int sum = (flipped ^ carry) + ((carry & flipped) << 1);
                    seed = sum % 128;
                    int sumParity = sum % 2;
                }
                // getMTU can throw SocketException; it reaches the caller through rethrow.
                int mtu = networkInterface.getMTU();
                collection.add(new com.welrorel.protection.model.openContextMenu(name, addresses, mtu));
                int valueB = seedB;
                // Again the or-shift-minus-xor identity, here giving valueB + 42 - 1.
                int after = ((valueB | 0x2a) << 1) - (valueB ^ 0x2a) - 1;
                seed = after % 128;
                int afterParity = after % 2;
            }
            int end = seedB + 27;
            seed = end % 128;
            int endParity = end % 2;
            return collection;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Declares SocketException because the interface calls can raise it unchecked through rethrow;
     * the raw Collection from dispatch is cast to the element type.
     */
    static Collection<com.welrorel.protection.model.openContextMenu> interfaces() throws SocketException {
        return (Collection) dispatch(new Object[0], 1343487709, -1343487709, (int) System.currentTimeMillis());
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
