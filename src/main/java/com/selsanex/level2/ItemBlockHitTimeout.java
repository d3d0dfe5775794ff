package com.selsanex.level2;

/**
 * Plays the coin sound 0.1 s after a fresh coin is taken from the block.
 */
class ItemBlockHitTimeout implements b.a.b.b.b.a_2 {

    final ItemBlock block;

    ItemBlockHitTimeout(ItemBlock block) {
        this.block = block;
    }

    @Override
    public void a(b.a.b.b.b.b_2 timer) {
        if (block.level.game.coinSound != null) {
            block.level.game.coinSound.d();
        }
    }

}
