package com.drasafen.lib
