package com.evlerio.reader.domain.cloud;
