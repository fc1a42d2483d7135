/*
 * Builds a TokenResult from an openContextMenu model by chaining ValueNode.dispatch calls, each
 * picked by a fixed key pair. Two fresh nodes are created: the model's token goes to the first and
 * its Protection value to the second. The second is then turned into a TokenResult and merged into
 * the first, BuildConfig is joined in, and the final node becomes the result. create is the entry
 * point, and a ProtectionException anywhere in the chain gives an empty TokenResult instead.
 */
package app.tango.protection;

final class TokenResultFactory {
    private static int flowCounter;
    private static int flowState = 1;

    /**
     * Ignores key, check and seed and always calls buildResult.
     */
    public static Object dispatch(Object[] args, int key, int check, int seed) {
        return buildResult(args);
    }

    // Chains ValueNode operations over the model's token and values; a failure yields an empty result.
    private static Object buildResult(Object[] args) {
        Object[] resultArgs = new Object[1];
        Object[] joinArgs = new Object[2];
        Object[] mergeArgs = new Object[2];
        Object[] wrapArgs = new Object[1];
        Object[] valueArgs = new Object[2];
        Object[] tokenArgs = new Object[2];
        com.welrorel.protection.model.openContextMenu menu = (com.welrorel.protection.model.openContextMenu) args[0];
        int unused = 2 % 2;
        int state = TokenResultFactory.flowState;
        int masked = state & 0x5f;
        int joined = -(-(state | 0x5f));
        // By the identity a + b = 2(a | b) - (a ^ b), and since (s & 0x5f) + (s | 0x5f) = s +
        // 0x5f, this is flowState + 95. With the initial flowState of 1 it gives 96.
        int first = ((masked | joined) << 1) - (joined ^ masked);
        flowCounter = first % 128;
        int firstParity = first % 2;
        TokenResult result;
        try {
            ValueNode root = (ValueNode) ValueNode.dispatch(new Object[0],
                    1845314126, -1845314124, (int) System.currentTimeMillis());
            tokenArgs[0] = root;
            // The token comes from the model's protection field and is passed along with root as a
            // String.
            tokenArgs[1] = (String) menu.protection.getToken();
            ValueNode tokenNode = (ValueNode) ValueNode.dispatch(tokenArgs,
                    -1816166676, 1816166680, System.identityHashCode(root));
            ValueNode valueRoot = (ValueNode) (valueArgs[0] = (ValueNode) ValueNode.dispatch(new Object[0],
                    1845314126, -1845314124, (int) System.currentTimeMillis()));
            valueArgs[1] = menu.Protection;
            ValueNode valueNode = (ValueNode) (wrapArgs[0] = (ValueNode) ValueNode.dispatch(valueArgs,
                    149523864, -149523856, System.identityHashCode(valueRoot)));
            mergeArgs[0] = root;
            // The value node is first turned into a TokenResult, and that result becomes the
            // second argument of the merge with root.
            mergeArgs[1] = (TokenResult) ValueNode.dispatch(wrapArgs, -1882129851, 1882129851,
                    System.identityHashCode(valueNode));
            ValueNode merged = (ValueNode) (joinArgs[0] = (ValueNode) ValueNode.dispatch(mergeArgs,
                    -1002432448, 1002432453, System.identityHashCode(root)));
            joinArgs[1] = menu.BuildConfig;
            // Java sets resultArgs[0] while evaluating the seed argument, which happens before
            // dispatch runs, so the call sees the joined node.
            result = (TokenResult) ValueNode.dispatch(resultArgs, -1882129851, 1882129851,
                    System.identityHashCode(resultArgs[0] = (ValueNode) ValueNode.dispatch(joinArgs,
                    1150901049, -1150901042, System.identityHashCode(merged))));
        } catch (ProtectionException e) {
            // Only ProtectionException is turned into an empty result, and any other exception
            // propagates to the caller.
            return new TokenResult();
        }
        int counter = flowCounter;
        // By the same identity this is flowCounter + 97. For example, 96 gives 193, which reduces
        // to 65 for flowState; the sum is odd, so the result is returned.
        int second = ((counter | 0x61) << 1) - (counter ^ 0x61);
        TokenResultFactory.flowState = second % 128;
        if (second % 2 == 0) {
            int unreachable = 46 / 0;
        }
        return result;
    }

    /**
     * Wraps the model as the only argument that buildResult reads.
     */
    static TokenResult create(com.welrorel.protection.model.openContextMenu menu) {
        return (TokenResult) dispatch(new Object[]{menu}, -1392856611, 1392856611,
                (int) System.currentTimeMillis());
    }
}
