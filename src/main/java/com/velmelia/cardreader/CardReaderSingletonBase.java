package com.velmelia.cardreader;

import com.rhomobile.rhodes.api.RhoApiDefaultId;

public abstract class CardReaderSingletonBase extends RhoApiDefaultId<ICardReader, ICardReaderFactory> {

	public CardReaderSingletonBase(ICardReaderFactory factory) {
		super(factory);
	}
}
