package jp.soldario.userapp.data.api.base_system.request
