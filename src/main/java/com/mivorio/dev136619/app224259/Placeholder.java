package com.mivorio.dev136619.app224259;

public final class Placeholder {
}
