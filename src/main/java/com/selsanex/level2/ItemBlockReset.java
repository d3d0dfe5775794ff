/*
 * Ends a coin block's fresh window when its 3 s timer fires.
 */
package com.selsanex.level2;

class ItemBlockReset implements b.a.b.b.b.a_2 {

    final ItemBlock block;

    ItemBlockReset(ItemBlock block) {
        this.block = block;
    }

    @Override
    public void a(b.a.b.b.b.b_2 timer) {
        block.fresh = false;
    }

}
